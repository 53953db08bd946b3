/*
 * Defers one of thirty static calls that each take a single String, spread over parser, location,
 * web view, JavaScript interface and in-app message classes, and returns whatever the chosen call
 * returns. The String and the index are fixed at construction, so one instance always makes the
 * same call, and calling invoke twice makes that call twice. Nothing is cached or checked: the
 * stored argument, null included, goes straight to the target.
 */
package app.braze.actions2;

import com.braze.location.BrazeInternalLocationApi;
import com.braze.location.GooglePlayLocationUtils;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.support.UriUtils;

import kotlin.jvm.functions.Function0;

// One Function0 shared by several lambdas; caseIndex picks the body that runs.
public final class StringActionDispatcher implements Function0 {
    /**
     * Selects the target; 0 to 28 each have an explicit case, and 29 and every other int, negative
     * or too large, go to BackgroundInAppMessagePreparer.p.
     */
    public final int caseIndex;
    public final String argument;

    /**
     * The payload comes before the index here, the reverse of StepDataDispatcher, so keep argument
     * order in mind when adding a new use.
     */
    public StringActionDispatcher(String str, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices are grouped by target class: 0 and 1 the parser, 2 the banner listener, 3
        // UriUtils, 4 and 5 the location classes, 6 the HTML message base, and 7 and 8 the web
        // view clients.
        switch (this.caseIndex) {
            case 0:
                Object obj = BrazeActionParser.h(this.argument);
                return obj;
            case 1:
                Object obj2 = BrazeActionParser.d(this.argument);
                return obj2;
            case 2:
                Object obj3 = DefaultBannerWebViewClientListener.d(this.argument);
                return obj3;
            case 3:
                Object obj4 = UriUtils.a(this.argument);
                return obj4;
            case 4:
                Object obj5 = BrazeInternalLocationApi.a(this.argument);
                return obj5;
            case 5:
                Object obj6 = GooglePlayLocationUtils.p(this.argument);
                return obj6;
            case 6:
                Object obj7 = InAppMessageHtmlBase.o(this.argument);
                return obj7;
            case 7:
                Object obj8 = BrazeWebViewActivity$createWebViewClient$1.a(this.argument);
                return obj8;
            case 8:
                Object obj9 = BrazeWebViewClient.e(this.argument);
                return obj9;
            case 9:
                // Cases 9 to 11 call three methods of JavascriptInterfaceBase and 12 to 21 call
                // ten methods of UserJavascriptInterfaceBase; case numbers follow no order of the
                // method names, so look a case up by its number, not its letter.
                Object obj10 = JavascriptInterfaceBase.b(this.argument);
                return obj10;
            case 10:
                Object obj11 = JavascriptInterfaceBase.c(this.argument);
                return obj11;
            case 11:
                Object obj12 = JavascriptInterfaceBase.a(this.argument);
                return obj12;
            case 12:
                Object obj13 = UserJavascriptInterfaceBase.o(this.argument);
                return obj13;
            case 13:
                Object obj14 = UserJavascriptInterfaceBase.t(this.argument);
                return obj14;
            case 14:
                Object obj15 = UserJavascriptInterfaceBase.q(this.argument);
                return obj15;
            case 15:
                Object obj16 = UserJavascriptInterfaceBase.e(this.argument);
                return obj16;
            case 16:
                Object obj17 = UserJavascriptInterfaceBase.u(this.argument);
                return obj17;
            case 17:
                Object obj18 = UserJavascriptInterfaceBase.x(this.argument);
                return obj18;
            case 18:
                Object obj19 = UserJavascriptInterfaceBase.m(this.argument);
                return obj19;
            case 19:
                Object obj20 = UserJavascriptInterfaceBase.G(this.argument);
                return obj20;
            case 20:
                Object obj21 = UserJavascriptInterfaceBase.z(this.argument);
                return obj21;
            case 21:
                Object obj22 = UserJavascriptInterfaceBase.p(this.argument);
                return obj22;
            case 22:
                // Cases 22 to 25 go to the in-app message manager and its web view listener; 26 to
                // 28 and the default all go to BackgroundInAppMessagePreparer.
                Object obj23 = BrazeInAppMessageManager.p(this.argument);
                return obj23;
            case 23:
                Object obj24 = DefaultInAppMessageWebViewClientListener.d(this.argument);
                return obj24;
            case 24:
                Object obj25 = DefaultInAppMessageWebViewClientListener.j(this.argument);
                return obj25;
            case 25:
                Object obj26 = DefaultInAppMessageWebViewClientListener.b(this.argument);
                return obj26;
            case 26:
                Object obj27 = BackgroundInAppMessagePreparer.d(this.argument);
                return obj27;
            case 27:
                Object obj28 = BackgroundInAppMessagePreparer.r(this.argument);
                return obj28;
            case 28:
                Object obj29 = BackgroundInAppMessagePreparer.i(this.argument);
                return obj29;
            default:
                // A new explicit case 29 would take over instances built with 29, which today
                // reach this call.
                Object obj30 = BackgroundInAppMessagePreparer.p(this.argument);
                return obj30;
        }
    }
}
