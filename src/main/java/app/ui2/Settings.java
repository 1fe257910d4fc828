package app.ui2;

/** The dialog settings that DialogFactory hands out; it has none here. */
public final class Settings {
}
