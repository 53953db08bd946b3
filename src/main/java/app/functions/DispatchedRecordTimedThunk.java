/*
 * Keeps a timestamp and an x7 payload, and on invoke passes both to ge_2.a for selector 0 or to
 * ge_2.b for every other selector, returning the result.
 */
package app.functions;

import bo.app.ge_2;
import bo.app.x7;

import kotlin.jvm.functions.Function0;

public final class DispatchedRecordTimedThunk implements Function0 {
    public final int selector;
    public final long timestamp;
    public final x7 payload;

    public DispatchedRecordTimedThunk(long timestamp, x7 payload, int selector) {
        this.selector = selector;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ge_2.a(this.timestamp, this.payload);
            default:
                return ge_2.b(this.timestamp, this.payload);
        }
    }
}
