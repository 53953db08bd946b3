/*
 * Wraps an a8_2 value and a selector so that a later invoke() runs one of three static calls on
 * it. Selector 0 goes to bc_2.a, 1 goes to r1_2.b, and any other value goes to xb_2.a.
 */
package app.functions;

import bo.app.a8_2;
import bo.app.bc_2;
import bo.app.r1_2;
import bo.app.xb_2;

import kotlin.jvm.functions.Function0;

public final class AnchorController implements Function0 {
    public final int selector;
    public final a8_2 anchor;

    public AnchorController(a8_2 anchor, int n2) {
        this.selector = n2;
        this.anchor = anchor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return bc_2.a(this.anchor);
            }
            case 1: {
                return r1_2.b(this.anchor);
            }
        }
        return xb_2.a(this.anchor);
    }
}
