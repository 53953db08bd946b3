// Stand-in for the Braze SDK class com.braze.images.DefaultBrazeImageLoader: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.images

import com.braze.support.BrazeInternalMessage

/**
 * Braze's loader renders images into views, for example with renderUrlIntoImageView, but this
 * class has no such methods; a() through p() only return message names.
 */
open class DefaultBrazeImageLoader {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.f", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.k", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.m", args)
        @JvmStatic fun n(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.n", args)
        @JvmStatic fun o(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.o", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBrazeImageLoader.p", args)
    }
}
