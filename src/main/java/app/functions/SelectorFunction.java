/*
 * Maps an int fixed at construction to one of thirty parameterless static calls across ne_2, oe_2,
 * p1_2, p5_2, pb_2 and q_2, and returns the chosen call's result. The object holds nothing but
 * that int, so each invoke() repeats the same call.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public final class SelectorFunction implements Function0 {
    public final int selector;

    public SelectorFunction(int n2) {
        this.selector = n2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cases are grouped by class: 0 to 2 use ne_2, 3 to 8 use oe_2, 9 to 15 use p1_2, 16
        // to 20 use p5_2, 21 and 22 use pb_2, and 23 onward, including the default, use q_2.
        switch (this.selector) {
            case 0: {
                return bo.app.ne_2.e();
            }
            case 1: {
                return bo.app.ne_2.f();
            }
            case 2: {
                return bo.app.ne_2.i();
            }
            case 3: {
                return bo.app.oe_2.a();
            }
            case 4: {
                return bo.app.oe_2.b();
            }
            case 5: {
                return bo.app.oe_2.c();
            }
            case 6: {
                return bo.app.oe_2.d();
            }
            case 7: {
                return bo.app.oe_2.e();
            }
            case 8: {
                return bo.app.oe_2.f();
            }
            case 9: {
                return bo.app.p1_2.d();
            }
            case 10: {
                return bo.app.p1_2.h();
            }
            case 11: {
                return bo.app.p1_2.i();
            }
            case 12: {
                return bo.app.p1_2.j();
            }
            case 13: {
                return bo.app.p1_2.k();
            }
            case 14: {
                return bo.app.p1_2.l();
            }
            // Case 15 calls p1_2.g after cases 9 to 14 use d and h to l, so the method letters do
            // not follow selector order.
            case 15: {
                return bo.app.p1_2.g();
            }
            case 16: {
                return bo.app.p5_2.a();
            }
            case 17: {
                return bo.app.p5_2.d();
            }
            case 18: {
                return bo.app.p5_2.b();
            }
            case 19: {
                return bo.app.p5_2.c();
            }
            case 20: {
                return bo.app.p5_2.e();
            }
            case 21: {
                return bo.app.pb_2.a();
            }
            case 22: {
                return bo.app.pb_2.b();
            }
            case 23: {
                return bo.app.q_2.k();
            }
            case 24: {
                return bo.app.q_2.j();
            }
            case 25: {
                return bo.app.q_2.a();
            }
            case 26: {
                return bo.app.q_2.b();
            }
            case 27: {
                return bo.app.q_2.m();
            }
            case 28: {
                return bo.app.q_2.g();
            }
        }
        // Any selector outside 0 to 28 reaches q_2.h. Adding case 29 would move that value off
        // this line and change what its existing callers get.
        return bo.app.q_2.h();
    }
}
