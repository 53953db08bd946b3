/*
 * Holds a timestamp and an f1_2 value, and passes them to f1_2.b for selector 0 or to f1_2.a for
 * any other selector, returning what that call gives back.
 */
package app.functions;

import bo.app.f1_2;

import kotlin.jvm.functions.Function0;

public final class DispatchedSessionTimedThunk implements Function0 {
    public final int selector;
    public final long timestamp;
    public final f1_2 session;

    public DispatchedSessionTimedThunk(long timestamp, f1_2 session, int selector) {
        this.selector = selector;
        this.timestamp = timestamp;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return f1_2.b(this.timestamp, this.session);
            default:
                return f1_2.a(this.timestamp, this.session);
        }
    }
}
