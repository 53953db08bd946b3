// Stand-in for the Braze SDK class com.braze.ui.inappmessage.views.InAppMessageModalView: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.views

import com.braze.support.BrazeInternalMessage

open class InAppMessageModalView {
    companion object {
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageModalView.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageModalView.h", args)
    }
}
