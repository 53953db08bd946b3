/*
 * Packs 30 different no-argument static calls into one Function0 type so that a deferred call can
 * be held as a plain object. The int kind chosen at construction decides which call runs on each
 * invoke. No other state is kept, and the target's return value is passed back unchanged.
 */
package app.functions;

import bo.app.u1_2;
import bo.app.u3_2;
import bo.app.u4_2;
import bo.app.ub_2;
import bo.app.v1_2;
import bo.app.w1_2;
import bo.app.w3_2;
import bo.app.w6_2;
import bo.app.x3_2;

import kotlin.jvm.functions.Function0;

public final class DispatchCall implements Function0 {
    /**
     * Final, so a given instance always dispatches to the same target.
     */
    public final int kind;

    public DispatchCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 28 each map to one case. Every other value, including negatives and
        // anything above 28, falls to the default and calls x3_2.e, so an out-of-range kind never
        // throws here.
        switch (this.kind) {
            case 0:
                return u1_2.a();
            case 1:
                return u3_2.a();
            case 2:
                return u3_2.b();
            case 3:
                return u4_2.a();
            case 4:
                return ub_2.j();
            case 5:
                return ub_2.d();
            case 6:
                return ub_2.h();
            case 7:
                return ub_2.e();
            case 8:
                return ub_2.f();
            case 9:
                return ub_2.b();
            case 10:
                return v1_2.a();
            case 11:
                return w1_2.b();
            case 12:
                return w1_2.c();
            case 13:
                return w1_2.m();
            case 14:
                return w1_2.j();
            case 15:
                return w1_2.e();
            case 16:
                return w3_2.a();
            case 17:
                return w6_2.c();
            case 18:
                return w6_2.d();
            case 19:
                return w6_2.b();
            case 20:
                return w6_2.e();
            case 21:
                return w6_2.j();
            case 22:
                return w6_2.k();
            case 23:
                return w6_2.f();
            case 24:
                return w6_2.g();
            case 25:
                return w6_2.h();
            case 26:
                return w6_2.i();
            case 27:
                return x3_2.j();
            case 28:
                return x3_2.d();
            default:
                return x3_2.e();
        }
    }
}
