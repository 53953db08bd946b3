/*
 * Defers work on a d7_2 request. The selector picks one of ten static methods, each given the
 * request alone, and invoke() returns that method's result.
 */
package app.functions;

import bo.app.bd_2;
import bo.app.d7_2;
import bo.app.g6_2;
import bo.app.l1_2;
import bo.app.y4_2;
import bo.app.z5_2;

import kotlin.jvm.functions.Function0;

public final class RequestFunction implements Function0 {
    public final int selector;
    public final d7_2 request;

    public RequestFunction(d7_2 request, int n2) {
        this.selector = n2;
        this.request = request;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Five consecutive selectors, 3 to 7, go to l1_2 methods b through f in order. Selector 8
        // goes to y4_2.a, and every other value, for example 9 or -1, goes to z5_2.b.
        switch (this.selector) {
            case 0: {
                return bd_2.b(this.request);
            }
            case 1: {
                return bd_2.c(this.request);
            }
            case 2: {
                return g6_2.b(this.request);
            }
            case 3: {
                return l1_2.b(this.request);
            }
            case 4: {
                return l1_2.c(this.request);
            }
            case 5: {
                return l1_2.d(this.request);
            }
            case 6: {
                return l1_2.e(this.request);
            }
            case 7: {
                return l1_2.f(this.request);
            }
            case 8: {
                return y4_2.a(this.request);
            }
        }
        return z5_2.b(this.request);
    }
}
