// Stand-in for the Braze SDK class com.braze.ui.inappmessage.views.InAppMessageImageView: the code only calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.views

import com.braze.support.BrazeInternalMessage

open class InAppMessageImageView {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageImageView.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageImageView.b", args)
    }
}
