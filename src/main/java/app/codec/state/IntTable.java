/*
 * Holds a fixed table of 256 ints, all zero when constructed.
 */
package app.codec.state;

class IntTable {
    private final int[] values = new int[256];
}
