// Stand-in for the Braze SDK class com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.listeners

import com.braze.support.BrazeInternalMessage

open class DefaultInAppMessageWebViewClientListener {
    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultInAppMessageWebViewClientListener.b", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultInAppMessageWebViewClientListener.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultInAppMessageWebViewClientListener.e", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultInAppMessageWebViewClientListener.j", args)
    }
}
