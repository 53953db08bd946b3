// Stand-in for the Braze SDK class com.braze.support.ReflectionUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class ReflectionUtils {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("ReflectionUtils.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("ReflectionUtils.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("ReflectionUtils.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("ReflectionUtils.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("ReflectionUtils.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("ReflectionUtils.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("ReflectionUtils.g", args)
    }
}
