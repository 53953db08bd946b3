/*
 * Holds one ActionReceiver and, when invoked with no arguments, passes it to one of five static
 * methods on BrazeActionReceiver.ActionReceiver.
 */
package com.braze.location;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {

    /**
     * Selector mapping: 0 calls a, 1 calls e, 2 calls d and 3 calls f, and any other value calls
     * b. The case numbers do not follow the method letters.
     */
    public final int a;

    public final BrazeActionReceiver.ActionReceiver b;

    public b_2(BrazeActionReceiver.ActionReceiver actionReceiver, int i) {
        this.a = i;
        this.b = actionReceiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeActionReceiver.ActionReceiver.a(this.b);
            case 1:
                return BrazeActionReceiver.ActionReceiver.e(this.b);
            case 2:
                return BrazeActionReceiver.ActionReceiver.d(this.b);
            case 3:
                return BrazeActionReceiver.ActionReceiver.f(this.b);
            default:
                return BrazeActionReceiver.ActionReceiver.b(this.b);
        }
    }
}
