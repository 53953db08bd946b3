// Stand-in for the Braze SDK class com.braze.ui.widget.BaseCardView: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.widget

import com.braze.support.BrazeInternalMessage

open class BaseCardView {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BaseCardView.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BaseCardView.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BaseCardView.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BaseCardView.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BaseCardView.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("BaseCardView.f", args)
    }
}
