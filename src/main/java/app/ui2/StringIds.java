package app.ui2;

public final class StringIds {
    public static final int appName = 2131690537;
}
