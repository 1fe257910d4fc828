/*
 * Base state for controllers: it holds a timeout (default 40) that callers can set, an
 * identity-based listener set, and a handler that only subclasses can assign through setHandler.
 */
package app.codec.state;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import app.codec.listener.StateListener;

public abstract class BaseController {
    private static final byte[] EMPTY = {};
    protected short timeout = 40;
    private final IntTable buffer = new IntTable();
    /**
     * Backed by an IdentityHashMap, so listeners are matched by reference and not by equals.
     */
    private final Set<StateListener> listeners = Collections.newSetFromMap(new IdentityHashMap<>());
    private StateBase handler = null;

    public void setTimeout(int timeout2) {
        // The narrowing cast wraps values outside the short range, for example 40000 becomes
        // -25536.
        this.timeout = (short) timeout2;
    }

    protected void setHandler(StateBase decoder) {
        this.handler = decoder;
    }
}
