// Stand-in for the Braze SDK class com.braze.ui.BrazeWebViewClient: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui

import com.braze.support.BrazeInternalMessage

open class BrazeWebViewClient {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeWebViewClient.a", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeWebViewClient.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeWebViewClient.f", args)
    }
}
