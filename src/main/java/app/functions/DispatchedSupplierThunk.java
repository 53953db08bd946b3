/*
 * Produces a value on demand from one of thirty no-argument static methods spread over fourteen
 * classes, picked by the selector. Since no other state is captured, equal selectors always make
 * the same call, and any value outside 0 to 28 runs the default branch.
 */
package app.functions;

import bo.app.fe_2;
import bo.app.g6_2;
import bo.app.g9_2;
import bo.app.ge_2;
import bo.app.h5_2;
import bo.app.i4_2;
import bo.app.ic_2;
import bo.app.j1_2;
import bo.app.j4_2;
import bo.app.jd_2;
import bo.app.k4_2;
import bo.app.k8_2;
import bo.app.k_2;
import bo.app.kb_2;

import kotlin.jvm.functions.Function0;

public final class DispatchedSupplierThunk implements Function0 {
    /**
     * Each number is tied to a fixed call, so changing what a number maps to changes the behaviour
     * for every caller that stores that number.
     */
    public final int selector;

    public DispatchedSupplierThunk(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return fe_2.b();
            case 1:
                return fe_2.c();
            case 2:
                return fe_2.a();
            case 3:
                return g6_2.a();
            case 4:
                return g6_2.b();
            case 5:
                return g9_2.a();
            case 6:
                return g9_2.b();
            case 7:
                return ge_2.b();
            case 8:
                return h5_2.b();
            case 9:
                return h5_2.e();
            case 10:
                return h5_2.d();
            case 11:
                return h5_2.c();
            case 12:
                return i4_2.b();
            case 13:
                return ic_2.b();
            case 14:
                return j1_2.b();
            case 15:
                return j1_2.a();
            case 16:
                return j4_2.a();
            case 17:
                return j4_2.b();
            case 18:
                return j4_2.c();
            case 19:
                return j4_2.d();
            case 20:
                return jd_2.m();
            case 21:
                return k_2.a();
            case 22:
                return k_2.b();
            case 23:
                return k4_2.f();
            case 24:
                return k4_2.h();
            case 25:
                return k4_2.i();
            case 26:
                return k4_2.j();
            case 27:
                return k4_2.d();
            case 28:
                return k8_2.a();
            default:
                // Reached for selector 29 and for any negative or larger value.
                return kb_2.b();
        }
    }
}
