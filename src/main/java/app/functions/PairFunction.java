/*
 * Holds two objects and a long for a deferred call whose argument types depend on the selector.
 * Cases 0 to 3 cast the pair to gb_2 together with a8_2, eb_2, hb_2 or gb_2. Any other selector
 * treats the pair as a Braze instance and a String. Three constructors fill the same fields in
 * different parameter orders.
 */
package app.functions;

import bo.app.a8_2;
import bo.app.cb_2;
import bo.app.eb_2;
import bo.app.gb_2;
import bo.app.hb_2;
import bo.app.s3_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class PairFunction implements Function0 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final long timestamp;

    /**
     * This constructor always builds case 1 and stores the eb_2 in second. For example, new
     * PairFunction(eb, gb, 5L) runs cb_2.a(eb, gb, 5L).
     */
    public PairFunction(eb_2 target, gb_2 configResponse, long l2) {
        this.selector = 1;
        this.second = target;
        this.first = configResponse;
        this.timestamp = l2;
    }

    public PairFunction(int n2, long l2, Object object, Object object2) {
        this.selector = n2;
        this.first = object;
        this.second = object2;
        this.timestamp = l2;
    }

    public PairFunction(gb_2 configResponse, long l2, Object object, int n2) {
        this.selector = n2;
        this.first = configResponse;
        this.timestamp = l2;
        this.second = object;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The field types are only checked by these casts, so a selector that does not match the
        // stored objects throws ClassCastException here.
        switch (this.selector) {
            case 0: {
                return cb_2.a((gb_2)this.first, this.timestamp, (a8_2)this.second);
            }
            case 1: {
                return cb_2.a((eb_2)this.second, (gb_2)this.first, this.timestamp);
            }
            case 2: {
                return gb_2.a((gb_2)this.first, (hb_2)this.second, this.timestamp);
            }
            case 3: {
                return s3_2.a((gb_2)this.first, this.timestamp, (gb_2)this.second);
            }
        }
        return Braze.j0((Braze)this.first, (String)this.second, this.timestamp);
    }
}
