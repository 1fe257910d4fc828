package app.codec.listener;

/** Listens to a codec controller's state; the controller only keeps its listeners. */
public interface StateListener {
}
