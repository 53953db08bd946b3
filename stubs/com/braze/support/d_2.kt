// Stand-in for the Braze SDK class com.braze.support.d_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class d_2 {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("d_2.a", args)
    }
}
