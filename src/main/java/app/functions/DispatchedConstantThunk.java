/*
 * Produces a value on demand without any captured data: the selector picks one of thirty static
 * factories or constructors, and invoke returns the result. Since the selector is the only state,
 * two instances with the same selector behave the same.
 */
package app.functions;

import bo.app.x3_2;
import bo.app.x4_2;
import bo.app.x6_2;
import bo.app.x8_2;
import bo.app.xb_2;
import bo.app.y3_2;
import bo.app.y4_2;
import bo.app.y5_2;
import bo.app.y6_2;
import bo.app.z0_2;

import com.braze.models.outgoing.BrazeLocation;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.models.push.BrazeNotificationPayload;

import defaults.DefaultInstance;

import kotlin.jvm.functions.Function0;

import app.textwidget.WidgetMapper;

public final class DispatchedConstantThunk implements Function0 {
    /**
     * This is the only field; values 0 to 28 choose a listed branch, and every other value falls
     * to the default.
     */
    public final int selector;

    public DispatchedConstantThunk(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return x3_2.g();
            case 1:
                return x3_2.h();
            case 2:
                return x3_2.a();
            case 3:
                return x4_2.a();
            case 4:
                return x6_2.d();
            case 5:
                return x8_2.c();
            case 6:
                return x8_2.e();
            case 7:
                return x8_2.d();
            case 8:
                return xb_2.m();
            case 9:
                return y3_2.o();
            case 10:
                return y3_2.m();
            case 11:
                return y4_2.c();
            case 12:
                return y4_2.b();
            case 13:
                return y4_2.a();
            case 14:
                return y4_2.d();
            case 15:
                return y5_2.b();
            case 16:
                return y5_2.c();
            case 17:
                return y5_2.d();
            case 18:
                return y5_2.e();
            case 19:
                return y6_2.m();
            case 20:
                // This is the only branch that passes an argument, the fixed event name
                // "feed_displayed".
                return z0_2.q("feed_displayed");
            case 21:
                return z0_2.b();
            case 22:
                return z0_2.c();
            case 23:
                return BrazeLocation.b();
            case 24:
                return BrazeProperties.d();
            case 25:
                return BrazeProperties.b();
            case 26:
                return BrazeProperties.c();
            case 27:
                // This branch and the next build a fresh object on each invoke, so callers get a
                // new instance every time instead of a shared one.
                return new WidgetMapper();
            case 28:
                return new DefaultInstance();
            default:
                // Taken for selector 29 and for any out-of-range value, negatives included.
                return BrazeNotificationPayload.Companion.h();
        }
    }
}
