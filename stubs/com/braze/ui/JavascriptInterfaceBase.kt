// Stand-in for the Braze SDK class com.braze.ui.JavascriptInterfaceBase: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui

import com.braze.support.BrazeInternalMessage

open class JavascriptInterfaceBase {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("JavascriptInterfaceBase.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("JavascriptInterfaceBase.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("JavascriptInterfaceBase.c", args)
    }
}
