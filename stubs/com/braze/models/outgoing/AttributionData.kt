// Stand-in for the Braze SDK class com.braze.models.outgoing.AttributionData: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.models.outgoing

import com.braze.support.BrazeInternalMessage

open class AttributionData {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("AttributionData.a", args)
    }
}
