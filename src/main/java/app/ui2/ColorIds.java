/*
 * Holds two fixed integer constants, accent and primary, for shared use.
 */
package app.ui2;

public final class ColorIds {
    public static final int accent = 2131034217;

    public static final int primary = 2131034216;
}
