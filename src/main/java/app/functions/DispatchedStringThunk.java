/*
 * Defers one of thirty single-string static calls, most of them on Braze support utilities; the
 * selector picks the target, and invoke returns its result. In every branch the stored string is
 * the only argument, so the class acts as a lazy wrapper for any helper with that signature.
 */
package app.functions;

import bo.app.z0_2;

import com.braze.models.outgoing.BrazeProperties;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class DispatchedStringThunk implements Function0 {
    public final int selector;
    /**
     * Passed unchanged to the chosen helper; no null or empty check happens here, so such values
     * reach the helper as they are.
     */
    public final String value;

    public DispatchedStringThunk(String value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Selectors 0 and 1 go to z0_2 and BrazeProperties, and 2 and 3 go to
                // BrazeFileUtils.
                return z0_2.f(this.value);
            case 1:
                return BrazeProperties.e(this.value);
            case 2:
                return BrazeFileUtils.d(this.value);
            case 3:
                return BrazeFileUtils.i(this.value);
            case 4:
                return BrazeImageUtils.p(this.value);
            case 5:
                // Selectors 5 to 9 all go to BrazeLogger, each to a different static method.
                return BrazeLogger.g(this.value);
            case 6:
                return BrazeLogger.c(this.value);
            case 7:
                return BrazeLogger.e(this.value);
            case 8:
                return BrazeLogger.a(this.value);
            case 9:
                return BrazeLogger.h(this.value);
            case 10:
                // Selectors 10 to 17 cover the date-time, JSON, permission, reflection and
                // validation helpers, in that order.
                return DateTimeUtils.b(this.value);
            case 11:
                return JsonUtils.b(this.value);
            case 12:
                return JsonUtils.e(this.value);
            case 13:
                return PermissionUtils.h(this.value);
            case 14:
                return ReflectionUtils.b(this.value);
            case 15:
                return ValidationUtils.a(this.value);
            case 16:
                return ValidationUtils.k(this.value);
            case 17:
                return ValidationUtils.i(this.value);
            case 18:
                return WebContentUtils.g(this.value);
            case 19:
                return WebContentUtils.l(this.value);
            case 20:
                return WebContentUtils.h(this.value);
            case 21:
                // Selectors 21 to 26 go to the short-named classes in the Braze support package,
                // two of them to c_2.
                return com.braze.support.b_2.a(this.value);
            case 22:
                return com.braze.support.c_2.a(this.value);
            case 23:
                return com.braze.support.c_2.b(this.value);
            case 24:
                return com.braze.support.d_2.a(this.value);
            case 25:
                return com.braze.support.h_2.b(this.value);
            case 26:
                return com.braze.support.i_2.a(this.value);
            case 27:
                // The last three branches use UriAction; selector 29 and any other unlisted value
                // fall to UriAction.f.
                return UriAction.a(this.value);
            case 28:
                return UriAction.j(this.value);
            default:
                return UriAction.f(this.value);
        }
    }
}
