/*
 * Passes one untyped captured value to a static method picked by the selector. Selector 0 calls
 * q1_2.a and 1 calls w6_2.a. Selectors 2 to 4 call the com.braze.support.c_2 methods c, d and a,
 * and anything else calls c_2.b.
 */
package app.functions;

import bo.app.q1_2;
import bo.app.w6_2;

import kotlin.jvm.functions.Function0;

public final class ObjectFunction implements Function0 {
    public final int selector;
    public final Object value;

    /**
     * The value is typed Object, so nothing in this class limits what reaches the callees.
     */
    public ObjectFunction(int n2, Object object) {
        this.selector = n2;
        this.value = object;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int n2 = this.selector;
        Object object = this.value;
        switch (n2) {
            case 0: {
                return q1_2.a(object);
            }
            case 1: {
                return w6_2.a(object);
            }
            case 2: {
                return com.braze.support.c_2.c(object);
            }
            case 3: {
                return com.braze.support.c_2.d(object);
            }
            case 4: {
                return com.braze.support.c_2.a(object);
            }
        }
        return com.braze.support.c_2.b(object);
    }
}
