/*
 * Holds one layout resource id as a compile-time int constant.
 */
package app.ui.res;

public final class LayoutIdHolder {
    public static final int layoutId = 2130903327;
}
