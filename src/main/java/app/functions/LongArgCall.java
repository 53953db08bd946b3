/*
 * Binds a v5_2 owner and a long value to one of four static v5_2 calls that run only when invoke
 * is called. Kinds 0, 1 and 2 select b, a and c, and any other kind calls d, each receiving both
 * captured values.
 */
package app.functions;

import bo.app.v5_2;

import kotlin.jvm.functions.Function0;

public final class LongArgCall implements Function0 {
    public final int kind;
    public final long delay;
    public final v5_2 owner;

    public LongArgCall(v5_2 owner, long delay, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return v5_2.b(this.owner, this.delay);
            case 1:
                return v5_2.a(this.owner, this.delay);
            case 2:
                return v5_2.c(this.owner, this.delay);
            default:
                return v5_2.d(this.owner, this.delay);
        }
    }
}
