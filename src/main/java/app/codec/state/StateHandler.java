package app.codec.state;

/** The state a session is built with: its encoder. */
public abstract class StateHandler extends StateBase {
}
