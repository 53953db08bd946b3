// Stand-in for the Braze SDK class com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.utils

import com.braze.support.BrazeInternalMessage

open class BackgroundInAppMessagePreparer {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BackgroundInAppMessagePreparer.a", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BackgroundInAppMessagePreparer.d", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("BackgroundInAppMessagePreparer.i", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("BackgroundInAppMessagePreparer.p", args)
        @JvmStatic fun r(vararg args: Any?): Any? = BrazeInternalMessage.of("BackgroundInAppMessagePreparer.r", args)
    }
}
