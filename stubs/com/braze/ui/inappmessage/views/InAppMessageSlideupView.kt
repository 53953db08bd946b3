// Stand-in for the Braze SDK class com.braze.ui.inappmessage.views.InAppMessageSlideupView: the code only calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.views

import com.braze.support.BrazeInternalMessage

open class InAppMessageSlideupView {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageSlideupView.a", args)
    }
}
