/*
 * Defers a String-taking library call until invoke. The stored string goes to one of thirty calls
 * picked by type: cases 0 through 28, plus a default reached by any other value. The call's result
 * is returned. The value is not checked, so null or empty strings reach the call as they are.
 */
package app.lazyvalue;

import bo.app.bd_2;
import bo.app.de_2;
import bo.app.e4_2;
import bo.app.e6_2;
import bo.app.f1_2;
import bo.app.f3_2;
import bo.app.f6_2;
import bo.app.fe_2;
import bo.app.ge_2;
import bo.app.h0_2;
import bo.app.h5_2;

import com.braze.enums.Gender;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

/**
 * A {@link Function0} that passes its {@link String} to the lambda body selected by {@code type}.
 */
public final class StringValueFunction implements Function0 {

    public final int type;
    public final String value;

    /**
     * Value comes first and the selector second, as in the other lazy value functions. For
     * example, type 17 sends the string to f1_2.b.
     */
    public StringValueFunction(final String value, final int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return ((Gender.Companion) null).a(value);
            case 1:
                // Cases 1 to 9 all call DefaultBrazeImageLoader, one method each.
                return DefaultBrazeImageLoader.m(value);
            case 2:
                return DefaultBrazeImageLoader.e(value);
            case 3:
                return DefaultBrazeImageLoader.a(value);
            case 4:
                return DefaultBrazeImageLoader.k(value);
            case 5:
                return DefaultBrazeImageLoader.f(value);
            case 6:
                return DefaultBrazeImageLoader.h(value);
            case 7:
                return DefaultBrazeImageLoader.i(value);
            case 8:
                return DefaultBrazeImageLoader.j(value);
            case 9:
                return DefaultBrazeImageLoader.p(value);
            case 10:
                return ((BrazeGeofenceManager.Companion) null).d(value);
            case 11:
                return ((BrazeGeofenceManager.Companion) null).e(value);
            case 12:
                return ((BrazeGeofenceManager.Companion) null).g(value);
            case 13:
                return bd_2.a(value);
            case 14:
                return de_2.a(value);
            case 15:
                return e4_2.a(value);
            case 16:
                return e6_2.a(value);
            case 17:
                return f1_2.b(value);
            case 18:
                return f1_2.c(value);
            case 19:
                return f1_2.d(value);
            case 20:
                return f3_2.a(value);
            case 21:
                return f6_2.a(value);
            case 22:
                // Cases 22 to 24 share fe_2 and cases 25 to 27 share ge_2. Neither group follows
                // method-name order, so only the case number tells which method runs.
                return fe_2.b(value);
            case 23:
                return fe_2.a(value);
            case 24:
                return fe_2.c(value);
            case 25:
                return ge_2.b(value);
            case 26:
                return ge_2.c(value);
            case 27:
                return ge_2.a(value);
            case 28:
                return h0_2.a(value);
            default:
                return h5_2.b(value);
        }
    }
}
