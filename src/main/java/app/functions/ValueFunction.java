/*
 * Defers a call on an ib_2 value. Selector 0 passes it to b7_2.a, every non-zero selector passes
 * it to r1_2.a, and the result is returned as an Object.
 */
package app.functions;

import bo.app.b7_2;
import bo.app.ib_2;
import bo.app.r1_2;

import kotlin.jvm.functions.Function0;

public final class ValueFunction implements Function0 {
    public final int selector;
    public final ib_2 value;

    public ValueFunction(ib_2 value, int n2) {
        this.selector = n2;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        if (this.selector != 0) {
            obj = r1_2.a(this.value);
        } else {
            obj = b7_2.a(this.value);
        }
        return obj;
    }
}
