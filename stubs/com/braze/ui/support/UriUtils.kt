// Stand-in for the Braze SDK class com.braze.ui.support.UriUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.support

import com.braze.support.BrazeInternalMessage

open class UriUtils {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("UriUtils.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("UriUtils.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("UriUtils.c", args)
    }
}
