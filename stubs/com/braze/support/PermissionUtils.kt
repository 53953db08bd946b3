// Stand-in for the Braze SDK class com.braze.support.PermissionUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class PermissionUtils {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.k", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("PermissionUtils.l", args)
    }
}
