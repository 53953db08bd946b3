// Stand-in for the Braze SDK class com.braze.support.BrazeImageUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class BrazeImageUtils {
    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.b", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.d", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.h", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.j", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.l", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.m", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.p", args)
        @JvmStatic fun q(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.q", args)
        @JvmStatic fun t(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.t", args)
        @JvmStatic fun v(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeImageUtils.v", args)
    }
}
