// Stand-in for the Braze SDK class com.braze.location.BrazeActionReceiver: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.location

import com.braze.support.BrazeInternalMessage

open class BrazeActionReceiver {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionReceiver.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeActionReceiver.b", args)
    }

    /** The receiver's action handler; its statics and companion members are Braze's log-message lambdas. */
    open class ActionReceiver {
        companion object {
            @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("ActionReceiver.a", args)
            @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("ActionReceiver.b", args)
            @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("ActionReceiver.c", args)
            @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("ActionReceiver.d", args)
            @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("ActionReceiver.e", args)
            @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("ActionReceiver.f", args)
        }
    }
}
