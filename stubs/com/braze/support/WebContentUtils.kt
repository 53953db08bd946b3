// Stand-in for the Braze SDK class com.braze.support.WebContentUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class WebContentUtils {
    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("WebContentUtils.b", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("WebContentUtils.d", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("WebContentUtils.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("WebContentUtils.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("WebContentUtils.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("WebContentUtils.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("WebContentUtils.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("WebContentUtils.k", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("WebContentUtils.l", args)
    }
}
