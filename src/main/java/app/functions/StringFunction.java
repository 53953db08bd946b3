/*
 * Defers a single-string operation. The String and a selector are captured, and invoke() passes
 * the string to one of thirty static methods spread over q_2, q5_2, q9_2, r1_2, rc_2, rd_2, sd_2,
 * t6_2, v6_2, w6_2 and z0_2. Only case 9 adds a second argument, a fixed string literal passed to
 * rc_2.a.
 */
package app.functions;

import bo.app.q5_2;
import bo.app.q9_2;
import bo.app.r1_2;
import bo.app.rc_2;
import bo.app.rd_2;
import bo.app.sd_2;
import bo.app.t6_2;
import bo.app.v6_2;
import bo.app.w6_2;
import bo.app.z0_2;

import kotlin.jvm.functions.Function0;

public final class StringFunction implements Function0 {
    public final int selector;
    public final String text;

    /**
     * The text comes first and the selector last, the reverse of the order in SetFunction and
     * ExceptionFunction.
     */
    public StringFunction(String text, int n2) {
        this.selector = n2;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are copied to locals once, and each branch receives the same string
        // reference.
        int n2 = this.selector;
        String string = this.text;
        switch (n2) {
            case 0: {
                return bo.app.q_2.d(string);
            }
            case 1: {
                return bo.app.q_2.e(string);
            }
            case 2: {
                return q5_2.c(string);
            }
            case 3: {
                return q5_2.a(string);
            }
            case 4: {
                return q5_2.b(string);
            }
            case 5: {
                return q5_2.d(string);
            }
            case 6: {
                return q9_2.c(string);
            }
            case 7: {
                return q9_2.a(string);
            }
            case 8: {
                return r1_2.a(string);
            }
            case 9: {
                // The literal is the only constant argument in this switch, so changing it affects
                // selector 9 alone.
                return rc_2.a(string, "33.1.0");
            }
            case 10: {
                return rd_2.c(string);
            }
            case 11: {
                return rd_2.a(string);
            }
            case 12: {
                return sd_2.e(string);
            }
            case 13: {
                return sd_2.d(string);
            }
            case 14: {
                return sd_2.b(string);
            }
            case 15: {
                return sd_2.a(string);
            }
            case 16: {
                return sd_2.c(string);
            }
            case 17: {
                return t6_2.e(string);
            }
            case 18: {
                return t6_2.f(string);
            }
            case 19: {
                return v6_2.b(string);
            }
            case 20: {
                return w6_2.d(string);
            }
            case 21: {
                return w6_2.b(string);
            }
            // Cases 22 to 28 and the default all go to z0_2, in the order n, d, s, p, h, b, j,
            // then l.
            case 22: {
                return z0_2.n(string);
            }
            case 23: {
                return z0_2.d(string);
            }
            case 24: {
                return z0_2.s(string);
            }
            case 25: {
                return z0_2.p(string);
            }
            case 26: {
                return z0_2.h(string);
            }
            case 27: {
                return z0_2.b(string);
            }
            case 28: {
                return z0_2.j(string);
            }
        }
        // Selectors outside 0 to 28 end here. For example, new StringFunction(s, 30).invoke()
        // returns z0_2.l(s).
        return z0_2.l(string);
    }
}
