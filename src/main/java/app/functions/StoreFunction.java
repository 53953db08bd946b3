/*
 * Wraps a q5_2 store and calls one of q5_2's static methods with it on invoke(). Selector 0 maps
 * to b, 1 to a, 2 to c, and any other value to d, so the order is not alphabetical.
 */
package app.functions;

import bo.app.q5_2;

import kotlin.jvm.functions.Function0;

public final class StoreFunction implements Function0 {
    public final int selector;
    public final q5_2 store;

    public StoreFunction(q5_2 store, int n2) {
        this.selector = n2;
        this.store = store;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return q5_2.b(this.store);
            }
            case 1: {
                return q5_2.a(this.store);
            }
            case 2: {
                return q5_2.c(this.store);
            }
        }
        return q5_2.d(this.store);
    }
}
