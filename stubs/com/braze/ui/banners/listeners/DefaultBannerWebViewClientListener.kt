// Stand-in for the Braze SDK class com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.banners.listeners

import com.braze.support.BrazeInternalMessage

open class DefaultBannerWebViewClientListener {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBannerWebViewClientListener.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBannerWebViewClientListener.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBannerWebViewClientListener.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBannerWebViewClientListener.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBannerWebViewClientListener.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultBannerWebViewClientListener.f", args)
    }
}
