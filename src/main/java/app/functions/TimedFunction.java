/*
 * Pairs a gb_2 owner with a long timestamp and defers one of five static calls on them, chosen by
 * the selector. Case 1 is the only one that passes the timestamp before the owner.
 */
package app.functions;

import bo.app.cb_2;
import bo.app.eb_2;
import bo.app.gb_2;
import bo.app.id_2;
import bo.app.v5_2;

import kotlin.jvm.functions.Function0;

public final class TimedFunction implements Function0 {
    public final int selector;
    public final long timestamp;
    public final gb_2 owner;

    /**
     * This constructor always selects case 1, so new TimedFunction(10L, g).invoke() returns
     * eb_2.b(10L, g).
     */
    public TimedFunction(long timestamp, gb_2 configResponse) {
        this.selector = 1;
        this.timestamp = timestamp;
        this.owner = configResponse;
    }

    public TimedFunction(gb_2 configResponse, long timestamp, int n2) {
        this.selector = n2;
        this.owner = configResponse;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return cb_2.a(this.owner, this.timestamp);
            }
            case 1: {
                return eb_2.b(this.timestamp, this.owner);
            }
            case 2: {
                return gb_2.a(this.owner, this.timestamp);
            }
            case 3: {
                return id_2.b(this.owner, this.timestamp);
            }
        }
        // Any selector other than 0 to 3 calls v5_2.a.
        return v5_2.a(this.owner, this.timestamp);
    }
}
