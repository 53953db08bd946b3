// Stand-in for the Braze SDK class com.braze.ui.support.ViewUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.support

import com.braze.support.BrazeInternalMessage

open class ViewUtils {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("ViewUtils.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("ViewUtils.b", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("ViewUtils.f", args)
    }
}
