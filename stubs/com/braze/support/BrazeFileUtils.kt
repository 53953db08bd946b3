// Stand-in for the Braze SDK class com.braze.support.BrazeFileUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class BrazeFileUtils {
    companion object {
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeFileUtils.d", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeFileUtils.f", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeFileUtils.i", args)
    }
}
