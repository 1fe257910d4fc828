/*
 * Abstract base holding a short value, which getValue returns widened to int.
 */
package app.codec.state;

public abstract class StateBase {
    private short value;

    public int getValue() {
        return this.value;
    }
}
