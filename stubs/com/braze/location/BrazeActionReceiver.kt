// Stand-in for the Braze SDK class com.braze.location.BrazeActionReceiver: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.location

import com.braze.support.BrazeInternalMessage

open class BrazeActionReceiver {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionReceiver.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionReceiver.b", args)
    }
}
