// Stand-in for the Braze SDK class com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.views

import com.braze.support.BrazeInternalMessage

open class InAppMessageImmersiveBaseView {
    companion object {
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageImmersiveBaseView.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageImmersiveBaseView.e", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageImmersiveBaseView.b", args)
    }
}
