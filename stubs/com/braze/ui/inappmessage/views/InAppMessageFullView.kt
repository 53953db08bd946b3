// Stand-in for the Braze SDK class com.braze.ui.inappmessage.views.InAppMessageFullView: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.views

import com.braze.support.BrazeInternalMessage

open class InAppMessageFullView {
    companion object {
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageFullView.f", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageFullView.i", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageFullView.h", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageFullView.g", args)
    }
}
