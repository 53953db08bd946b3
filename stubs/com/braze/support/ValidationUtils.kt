// Stand-in for the Braze SDK class com.braze.support.ValidationUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class ValidationUtils {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.k", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("ValidationUtils.l", args)
    }
}
