/*
 * Defers a static call on a stored p9_2 payload: eb_2.a for selector 0 and h5_2.a for any other
 * value, returning whatever that call produces.
 */
package app.functions;

import bo.app.eb_2;
import bo.app.h5_2;
import bo.app.p9_2;

import kotlin.jvm.functions.Function0;

public final class DispatchedPayloadThunk implements Function0 {
    public final int selector;
    public final p9_2 payload;

    public DispatchedPayloadThunk(p9_2 payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return eb_2.a(this.payload);
            default:
                return h5_2.a(this.payload);
        }
    }
}
