package app.codec.state;

public final class SessionState extends BaseController {
    public SessionState() {
    }

    public SessionState(StateHandler encoder) {
        setHandler(encoder);
        // Never completes normally: always throws a NullPointerException.
        throw null;
    }
}
