/*
 * Holds a Class and a d6_2 target. On invoke, both are passed to d6_2.a for kind 0 or to d6_2.b
 * for any other kind, and that call's result is returned.
 */
package app.functions;

import bo.app.d6_2;

import kotlin.jvm.functions.Function0;

public final class ReflectiveInvoker implements Function0 {
    public final int kind;
    public final Class type;
    public final d6_2 target;

    public ReflectiveInvoker(Class cls, d6_2 target, int kind) {
        this.kind = kind;
        this.type = cls;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return d6_2.a(this.type, this.target);
            default:
                return d6_2.b(this.type, this.target);
        }
    }
}
