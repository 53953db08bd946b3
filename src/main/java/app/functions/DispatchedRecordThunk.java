/*
 * Defers a static call on a stored x8_2 value: x8_2.a for selector 0 and x8_2.b for any other
 * value, returning its result.
 */
package app.functions;

import bo.app.x8_2;

import kotlin.jvm.functions.Function0;

public final class DispatchedRecordThunk implements Function0 {
    public final int selector;
    public final x8_2 payload;

    public DispatchedRecordThunk(x8_2 payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return x8_2.a(this.payload);
            default:
                return x8_2.b(this.payload);
        }
    }
}
