/*
 * Runs one of thirty no-argument static calls chosen by the selector and returns its result; the
 * object holds no other state. Cases 0 to 28 each map to a fixed method across several bo.app
 * classes. Any other selector, such as 29 or a negative value, falls through to u_2.m.
 */
package app.functions;

import bo.app.q5_2;
import bo.app.q6;
import bo.app.q9_2;
import bo.app.qa_2;
import bo.app.r1_2;
import bo.app.ra_2;
import bo.app.rc_2;
import bo.app.rd_2;
import bo.app.sa_2;
import bo.app.t1_2;
import bo.app.tc;

import kotlin.jvm.functions.Function0;

public final class FlagFunction implements Function0 {
    public final int selector;

    /**
     * The selector is not range-checked. An out-of-range value is not an error; it selects the
     * default branch.
     */
    public FlagFunction(int n2) {
        this.selector = n2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Adding a case changes the meaning of any selector value that used to reach the default,
        // so callers passing that value would then run a different method.
        switch (this.selector) {
            case 0: {
                return bo.app.q_2.c();
            }
            case 1: {
                return bo.app.q_2.f();
            }
            case 2: {
                return bo.app.q_2.e();
            }
            case 3: {
                return q5_2.a();
            }
            case 4: {
                return q6.n();
            }
            case 5: {
                return q6.o();
            }
            case 6: {
                return q6.m();
            }
            case 7: {
                return q9_2.b();
            }
            case 8: {
                return qa_2.m();
            }
            case 9: {
                return qa_2.n();
            }
            case 10: {
                return bo.app.r0_2.a();
            }
            case 11: {
                return r1_2.b();
            }
            case 12: {
                return r1_2.d();
            }
            case 13: {
                return ra_2.a();
            }
            // Cases 14 to 22 all target rc_2 in the order R, O, P, S, b, c, h, Q, x, so the
            // selector number does not follow the method names.
            case 14: {
                return rc_2.R();
            }
            case 15: {
                return rc_2.O();
            }
            case 16: {
                return rc_2.P();
            }
            case 17: {
                return rc_2.S();
            }
            case 18: {
                return rc_2.b();
            }
            case 19: {
                return rc_2.c();
            }
            case 20: {
                return rc_2.h();
            }
            case 21: {
                return rc_2.Q();
            }
            case 22: {
                return rc_2.x();
            }
            case 23: {
                return rd_2.a();
            }
            case 24: {
                return sa_2.b();
            }
            case 25: {
                return t1_2.a();
            }
            case 26: {
                return tc.b();
            }
            case 27: {
                return bo.app.u_2.h();
            }
            case 28: {
                return bo.app.u_2.n();
            }
        }
        // For example, new FlagFunction(29).invoke() and new FlagFunction(-1).invoke() both return
        // u_2.m().
        return bo.app.u_2.m();
    }
}
