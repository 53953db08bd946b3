/*
 * Binds an h8_2 owner and a long value to a deferred call. Kind 0 goes to de_2.a, kind 1 to
 * ge_2.b, and every other kind to ge_2.c, each receiving both captured values.
 */
package app.functions;

import bo.app.de_2;
import bo.app.ge_2;
import bo.app.h8_2;

import kotlin.jvm.functions.Function0;

public final class TimedCall implements Function0 {
    public final int kind;
    public final h8_2 owner;
    public final long timestamp;

    public TimedCall(h8_2 owner, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return de_2.a(this.owner, this.timestamp);
            case 1:
                return ge_2.b(this.owner, this.timestamp);
            default:
                return ge_2.c(this.owner, this.timestamp);
        }
    }
}
