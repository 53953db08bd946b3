/*
 * Holds a timestamp and an x3_2 value, and passes both to x3_2.b for selector 0 or to x3_2.a for
 * any other selector, returning what that call returns.
 */
package app.functions;

import bo.app.x3_2;

import kotlin.jvm.functions.Function0;

public final class DispatchedTimedThunk implements Function0 {
    public final int selector;
    public final long timestamp;
    public final x3_2 payload;

    public DispatchedTimedThunk(long timestamp, x3_2 payload, int selector) {
        this.selector = selector;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return x3_2.b(this.timestamp, this.payload);
            default:
                return x3_2.a(this.timestamp, this.payload);
        }
    }
}
