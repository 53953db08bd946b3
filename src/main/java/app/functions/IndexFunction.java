/*
 * Selector-driven deferred call with no captured argument. invoke() runs one of thirty
 * parameterless static methods from the bo.app classes imported above and returns its result.
 * Values 0 to 28 each pick one method, and every other int ends at f6_2.c.
 */
package app.functions;

import bo.app.bc_2;
import bo.app.bd_2;
import bo.app.c5_2;
import bo.app.cd_2;
import bo.app.d6_2;
import bo.app.de_2;
import bo.app.e5_2;
import bo.app.eb_2;
import bo.app.f1_2;
import bo.app.f6_2;

import kotlin.jvm.functions.Function0;

public final class IndexFunction implements Function0 {
    public final int selector;

    /**
     * Callers choose the target by number alone, so the number-to-method mapping in the switch is
     * the contract with them and must not be reordered.
     */
    public IndexFunction(int n2) {
        this.selector = n2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The only field is final, so repeated invoke() calls on one instance always pick the same
        // method.
        switch (this.selector) {
            case 0: {
                return bc_2.d();
            }
            case 1: {
                return bd_2.b();
            }
            case 2: {
                return bd_2.c();
            }
            case 3: {
                return bo.app.c_2.b();
            }
            case 4: {
                return bo.app.c0_2.a();
            }
            case 5: {
                return bo.app.c0_2.b();
            }
            case 6: {
                return c5_2.m();
            }
            case 7: {
                return cd_2.d();
            }
            case 8: {
                return cd_2.b();
            }
            case 9: {
                return cd_2.c();
            }
            case 10: {
                return bo.app.d_2.b();
            }
            case 11: {
                return d6_2.b();
            }
            // Cases 12 to 18 all call de_2, but in the order g, b, d, e, i, h, k, so the selector
            // is not an index into the method names.
            case 12: {
                return de_2.g();
            }
            case 13: {
                return de_2.b();
            }
            case 14: {
                return de_2.d();
            }
            case 15: {
                return de_2.e();
            }
            case 16: {
                return de_2.i();
            }
            case 17: {
                return de_2.h();
            }
            case 18: {
                return de_2.k();
            }
            case 19: {
                return e5_2.a();
            }
            case 20: {
                return eb_2.g();
            }
            case 21: {
                return eb_2.d();
            }
            case 22: {
                return eb_2.e();
            }
            case 23: {
                return eb_2.b();
            }
            case 24: {
                return eb_2.i();
            }
            case 25: {
                return f1_2.a();
            }
            case 26: {
                return f1_2.b();
            }
            case 27: {
                return f6_2.d();
            }
            case 28: {
                return f6_2.b();
            }
        }
        // This line is reached for 29 and above and for negatives. For example, selector 40
        // returns f6_2.c().
        return f6_2.c();
    }
}
