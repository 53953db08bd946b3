// Stand-in for the Braze SDK class com.braze.ui.actions.UriAction: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.actions

import com.braze.support.BrazeInternalMessage

open class UriAction {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.h", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.k", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.l", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("UriAction.m", args)
    }
}
