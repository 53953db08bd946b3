// Stand-in for the Braze SDK class com.braze.ui.UserJavascriptInterfaceBase: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui

import com.braze.support.BrazeInternalMessage

/**
 * Each static here returns a plain string built by BrazeInternalMessage.of: its qualified name
 * alone when called without arguments, or, for example, "UserJavascriptInterfaceBase.B(1, x)" for
 * arguments 1 and "x".
 */
open class UserJavascriptInterfaceBase {
    companion object {
        @JvmStatic fun B(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.B", args)
        @JvmStatic fun F(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.F", args)
        @JvmStatic fun G(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.G", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.e", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.k", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.m", args)
        @JvmStatic fun o(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.o", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.p", args)
        @JvmStatic fun q(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.q", args)
        @JvmStatic fun t(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.t", args)
        @JvmStatic fun u(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.u", args)
        @JvmStatic fun x(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.x", args)
        @JvmStatic fun z(vararg args: Any?): Any? = BrazeInternalMessage.of("UserJavascriptInterfaceBase.z", args)
    }
}
