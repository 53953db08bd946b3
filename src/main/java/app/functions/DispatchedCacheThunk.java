/*
 * Defers one of five static calls on a single stored payload, picked by the selector, and invoke
 * returns whatever that call returns.
 */
package app.functions;

import bo.app.l9_2;
import bo.app.w1_2;

import kotlin.jvm.functions.Function0;

public final class DispatchedCacheThunk implements Function0 {
    public final int selector;
    public final l9_2 payload;

    public DispatchedCacheThunk(l9_2 payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return w1_2.e(this.payload);
            case 1:
                return w1_2.b(this.payload);
            case 2:
                return w1_2.a(this.payload);
            case 3:
                return w1_2.c(this.payload);
            // Any selector other than 0 to 3 lands here, so an out-of-range value still makes a
            // call rather than failing.
            default:
                return w1_2.d(this.payload);
        }
    }
}
