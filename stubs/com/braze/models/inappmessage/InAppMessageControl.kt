// Stand-in for the Braze SDK class com.braze.models.inappmessage.InAppMessageControl: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.models.inappmessage

import com.braze.support.BrazeInternalMessage

open class InAppMessageControl {
    companion object {
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageControl.l", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageControl.m", args)
        @JvmStatic fun n(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageControl.n", args)
        @JvmStatic fun o(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageControl.o", args)
    }
}
