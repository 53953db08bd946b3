/*
 * One no-argument function type covers thirty static calls, selected by the int given at
 * construction. The targets are one GooglePlayLocationUtils call, the in-app message model
 * classes, MessageButton, the deeplink handler and the web view client classes. invoke returns the
 * chosen call's result as an Object, and with no other state held, an instance always reaches the
 * same method.
 */
package com.braze.location;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;

import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0 {

    /**
     * Values 0 to 28 each name one explicit case. Any other value falls to the default and calls
     * BrazeWebViewClient.a.
     */
    public final int a;

    public f_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return GooglePlayLocationUtils.g();
            case 1:
                // Cases 1 to 9 call InAppMessageBase, 10 to 13 InAppMessageControl, 14 to 16
                // InAppMessageHtmlBase, 17 to 20 InAppMessageImmersiveBase, 21 and 22
                // InAppMessageSlideup, and 23 to 25 MessageButton.
                return InAppMessageBase.g();
            case 2:
                return InAppMessageBase.h();
            case 3:
                return InAppMessageBase.k();
            case 4:
                return InAppMessageBase.j();
            case 5:
                return InAppMessageBase.e();
            case 6:
                return InAppMessageBase.i();
            case 7:
                return InAppMessageBase.b();
            case 8:
                return InAppMessageBase.f();
            case 9:
                return InAppMessageBase.c();
            case 10:
                return InAppMessageControl.n();
            case 11:
                return InAppMessageControl.m();
            case 12:
                return InAppMessageControl.l();
            case 13:
                return InAppMessageControl.o();
            case 14:
                return InAppMessageHtmlBase.m();
            case 15:
                return InAppMessageHtmlBase.l();
            case 16:
                return InAppMessageHtmlBase.p();
            case 17:
                return InAppMessageImmersiveBase.n();
            case 18:
                return InAppMessageImmersiveBase.m();
            case 19:
                return InAppMessageImmersiveBase.o();
            case 20:
                return InAppMessageImmersiveBase.l();
            case 21:
                return InAppMessageSlideup.m();
            case 22:
                return InAppMessageSlideup.l();
            case 23:
                return MessageButton.c();
            case 24:
                return MessageButton.d();
            case 25:
                return MessageButton.b();
            case 26:
                // Cases 26 and 27 call BrazeDeeplinkHandler, and case 28 calls the nested client
                // class of BrazeWebViewActivity.
                return BrazeDeeplinkHandler.b();
            case 27:
                return BrazeDeeplinkHandler.a();
            case 28:
                return BrazeWebViewActivity$createWebViewClient$1.b();
            default:
                return BrazeWebViewClient.a();
        }
    }
}
