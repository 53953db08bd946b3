// Stand-in for the Braze SDK class com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.views

import com.braze.support.BrazeInternalMessage

open class InAppMessageHtmlBaseView {
    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView.b", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView.i", args)
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView.a", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView.g", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView.e", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView.h", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView.c", args)
    }
}
