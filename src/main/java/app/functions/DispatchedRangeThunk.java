/*
 * Carries a payload, a start and end pair and one extra object into one of two static methods,
 * picked by the selector, and returns the result.
 */
package app.functions;

import bo.app.eb_2;
import bo.app.gb_2;
import bo.app.qd_2;
import bo.app.v5_2;

import kotlin.jvm.functions.Function0;

public final class DispatchedRangeThunk implements Function0 {
    public final int selector;
    public final long start;
    public final long end;
    public final gb_2 payload;
    /**
     * Typed as Object because the class it must have depends on the selector: eb_2 for 0 and qd_2
     * for any other value; a mismatch throws ClassCastException on invoke.
     */
    public final Object extra;

    public DispatchedRangeThunk(gb_2 payload, long start, long end, Object extra, int selector) {
        this.selector = selector;
        this.payload = payload;
        this.start = start;
        this.end = end;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return eb_2.a(this.payload, this.start, this.end, (eb_2) this.extra);
            default:
                return v5_2.a(this.payload, this.start, this.end, (qd_2) this.extra);
        }
    }
}
