// Stand-in for the Braze SDK class com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7: the code only calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.views

import com.braze.support.BrazeInternalMessage

open class `InAppMessageHtmlBaseView$messageWebView$7` {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView\$messageWebView\$7.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBaseView\$messageWebView\$7.b", args)
    }
}
