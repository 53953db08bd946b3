/*
 * Defers a call on a Class object until invoke(). Selectors 0 to 2 go to d6_2.d, b and c, 3 goes
 * to Braze.s, and any other value goes to Braze.Z0; each result is returned unchanged.
 */
package app.functions;

import bo.app.d6_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ClassFunction implements Function0 {
    public final int selector;
    public final Class type;

    public ClassFunction(Class cls, int n2) {
        this.selector = n2;
        this.type = cls;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return d6_2.d(this.type);
            }
            case 1: {
                return d6_2.b(this.type);
            }
            case 2: {
                return d6_2.c(this.type);
            }
            case 3: {
                return Braze.s(this.type);
            }
        }
        return Braze.Z0(this.type);
    }
}
