// Stand-in for the Braze SDK class com.braze.support.i_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class i_2 {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("i_2.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("i_2.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("i_2.c", args)
    }
}
