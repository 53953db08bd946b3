/*
 * Captures a Class and an arbitrary value so that invoke() can pass both to one d6_2 method chosen
 * by the selector. Selector 0 picks e, 1 picks c, and anything else picks d.
 */
package app.functions;

import bo.app.d6_2;

import kotlin.jvm.functions.Function0;

public final class ClassValueFunction implements Function0 {
    public final int selector;
    public final Class type;
    public final Object value;

    public ClassValueFunction(Class cls, Object object, int n2) {
        this.selector = n2;
        this.type = cls;
        this.value = object;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are read into locals once, and every branch passes the same two arguments in
        // the same order.
        int n2 = this.selector;
        Class cls = this.type;
        Object object = this.value;
        switch (n2) {
            case 0: {
                return d6_2.e(cls, object);
            }
            case 1: {
                return d6_2.c(cls, object);
            }
        }
        return d6_2.d(cls, object);
    }
}
