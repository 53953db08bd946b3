// Stand-in for the Braze SDK class com.braze.location.BrazeInternalLocationApi: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.location

import com.braze.support.BrazeInternalMessage

open class BrazeInternalLocationApi {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.b", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.f", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.k", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.l", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.c", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.g", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeInternalLocationApi.m", args)

        /** The single location update's callback: hands the location on to the caller's callback. */
        @JvmStatic fun d(api: BrazeInternalLocationApi?, callback: kotlin.jvm.functions.Function1<Any?, Any?>, location: android.location.Location?) {
            callback.invoke(location)
        }
    }
}
