/*
 * Defers one of four static calls on a stored x3_2 value: selector 0 reaches d, 1 reaches b, 2
 * reaches a, and any other value reaches c.
 */
package app.functions;

import bo.app.x3_2;

import kotlin.jvm.functions.Function0;

public final class DispatchedStorageThunk implements Function0 {
    public final int selector;
    public final x3_2 payload;

    public DispatchedStorageThunk(x3_2 payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return x3_2.d(this.payload);
            case 1:
                return x3_2.b(this.payload);
            case 2:
                return x3_2.a(this.payload);
            default:
                return x3_2.c(this.payload);
        }
    }
}
