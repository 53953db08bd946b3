/*
 * Defers an int-taking library call until invoke. The constructor stores the int and a selector,
 * and invoke passes that int to one of thirty calls: cases 0 through 28 plus a default for every
 * other selector. invoke returns whatever the call returns. Nothing is cached, so each invoke
 * repeats the call.
 */
package app.lazyvalue;

import bo.app.ae_2;
import bo.app.f1_2;

import com.braze.enums.Month;
import com.braze.location.BrazeActionReceiver;
import com.braze.location.GooglePlayLocationUtils;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.g_2;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

import kotlin.jvm.functions.Function0;

/**
 * A {@link Function0} that passes its int value to the lambda body selected by {@code type}.
 */
public final class IntValueFunction implements Function0 {

    /**
     * Selects the call. Values outside 0 to 28, such as 29 or -1, reach ContentCardAdapter.j.
     */
    public final int type;
    public final int value;

    /**
     * The int to pass comes first and the selector second, so new IntValueFunction(5, 2) calls
     * f1_2.a(5).
     */
    public IntValueFunction(final int value, final int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return ((Month.Companion) null).a(value);
            case 1:
                return ae_2.a(value);
            // Several cases share a class, such as f1_2 in cases 2 and 3 or PermissionUtils in
            // cases 5 to 7. The case number alone decides which of its methods runs.
            case 2:
                return f1_2.a(value);
            case 3:
                return f1_2.b(value);
            case 4:
                return BrazeLogger.f(value);
            case 5:
                return PermissionUtils.f(value);
            case 6:
                return PermissionUtils.d(value);
            case 7:
                return PermissionUtils.b(value);
            case 8:
                return ValidationUtils.b(value);
            case 9:
                return ValidationUtils.c(value);
            case 10:
                return g_2.a(value);
            case 11:
                return BrazeActionReceiver.ActionReceiver.Companion.c(value);
            case 12:
                return BrazeActionReceiver.ActionReceiver.Companion.a(value);
            case 13:
                // Cases 13 to 20 all go to GooglePlayLocationUtils, each to a different method.
                return GooglePlayLocationUtils.C(value);
            case 14:
                return GooglePlayLocationUtils.n(value);
            case 15:
                return GooglePlayLocationUtils.a(value);
            case 16:
                return GooglePlayLocationUtils.y(value);
            case 17:
                return GooglePlayLocationUtils.G(value);
            case 18:
                return GooglePlayLocationUtils.c(value);
            case 19:
                return GooglePlayLocationUtils.A(value);
            case 20:
                return GooglePlayLocationUtils.j(value);
            case 21:
                return InAppMessageBase.a(value);
            case 22:
                return InAppMessageBase.d(value);
            case 23:
                // Cases 23 to 26 all target BrazeNotificationUtils, again one method per case.
                return BrazeNotificationUtils.c(value);
            case 24:
                return BrazeNotificationUtils.t(value);
            case 25:
                return BrazeNotificationUtils.K(value);
            case 26:
                return BrazeNotificationUtils.i(value);
            case 27:
                return BrazePushReceiver.Companion.g(value);
            case 28:
                return ContentCardAdapter.i(value);
            default:
                return ContentCardAdapter.j(value);
        }
    }
}
