// Stand-in for the Braze SDK class com.braze.models.outgoing.BrazeLocation: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.models.outgoing

import com.braze.support.BrazeInternalMessage

open class BrazeLocation {
    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeLocation.b", args)
    }
}
