// Stand-in for the Braze SDK class com.braze.location.GooglePlayLocationUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.location

import com.braze.support.BrazeInternalMessage

open class GooglePlayLocationUtils {
    companion object {
        @JvmStatic fun A(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.A", args)
        @JvmStatic fun C(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.C", args)
        @JvmStatic fun E(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.E", args)
        @JvmStatic fun F(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.F", args)
        @JvmStatic fun G(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.G", args)
        @JvmStatic fun H(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.H", args)
        @JvmStatic fun K(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.K", args)
        @JvmStatic fun M(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.M", args)
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.a", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.c", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.f", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.k", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.l", args)
        @JvmStatic fun n(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.n", args)
        @JvmStatic fun o(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.o", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.p", args)
        @JvmStatic fun q(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.q", args)
        @JvmStatic fun r(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.r", args)
        @JvmStatic fun s(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.s", args)
        @JvmStatic fun v(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.v", args)
        @JvmStatic fun w(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.w", args)
        @JvmStatic fun x(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.x", args)
        @JvmStatic fun y(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.y", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.g", args)
        @JvmStatic fun B(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.B", args)
        @JvmStatic fun I(vararg args: Any?): Any? = BrazeInternalMessage.of("GooglePlayLocationUtils.I", args)
    }
}
