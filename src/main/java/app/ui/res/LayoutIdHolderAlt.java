/*
 * Holds one layout resource id as a compile-time int constant.
 */
package app.ui.res;

public final class LayoutIdHolderAlt {
    public static final int layoutIdAlt = 2131690536;
}
