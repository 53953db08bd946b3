/*
 * Captures a long and a selector and, on invoke(), hands that long to one of twelve static
 * methods. Cases 0 to 10 cover be_2, de_2, f1_2, l1_2, m1_2, m6, q_2, w1_2, x3_2 and z0_2, with
 * f1_2 reached twice. Every other value goes to BrazeInternalLocationApi.l.
 */
package app.functions;

import bo.app.be_2;
import bo.app.de_2;
import bo.app.f1_2;
import bo.app.l1_2;
import bo.app.m1_2;
import bo.app.m6;
import bo.app.w1_2;
import bo.app.x3_2;
import bo.app.z0_2;

import com.braze.location.BrazeInternalLocationApi;

import kotlin.jvm.functions.Function0;

public final class TimestampFunction implements Function0 {
    public final int selector;
    public final long timestamp;

    public TimestampFunction(long timestamp, int n2) {
        this.selector = n2;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int n2 = this.selector;
        // The long is passed through unchanged, and nothing here checks its range or sign.
        long timestamp = this.timestamp;
        switch (n2) {
            case 0: {
                return be_2.a(timestamp);
            }
            case 1: {
                return de_2.a(timestamp);
            }
            // f1_2 has two selectors: 2 calls a and 3 calls c.
            case 2: {
                return f1_2.a(timestamp);
            }
            case 3: {
                return f1_2.c(timestamp);
            }
            case 4: {
                return l1_2.b(timestamp);
            }
            case 5: {
                return m1_2.a(timestamp);
            }
            case 6: {
                return m6.a(timestamp);
            }
            case 7: {
                return bo.app.q_2.a(timestamp);
            }
            case 8: {
                return w1_2.a(timestamp);
            }
            case 9: {
                return x3_2.c(timestamp);
            }
            case 10: {
                return z0_2.b(timestamp);
            }
        }
        // For example, selector 11 or 99 reaches this line.
        return BrazeInternalLocationApi.l(timestamp);
    }
}
