// Stand-in for the Braze SDK class com.braze.ui.contentcards.BrazeContentCardUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.contentcards

import com.braze.support.BrazeInternalMessage

open class BrazeContentCardUtils {
    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeContentCardUtils.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeContentCardUtils.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeContentCardUtils.d", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeContentCardUtils.f", args)
    }
}
