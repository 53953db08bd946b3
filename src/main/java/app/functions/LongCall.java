/*
 * Binds an eb_2 owner and a long value. On invoke, both are passed to eb_2.a when kind is 0, or to
 * eb_2.b for every other kind, and that call's result is returned.
 */
package app.functions;

import bo.app.eb_2;

import kotlin.jvm.functions.Function0;

public final class LongCall implements Function0 {
    public final int kind;
    public final long delay;
    public final eb_2 owner;

    public LongCall(eb_2 owner, long delay, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return eb_2.a(this.owner, this.delay);
            default:
                return eb_2.b(this.owner, this.delay);
        }
    }
}
