// Stand-in for the Braze SDK class com.braze.push.BrazePushReceiver: the code names it as a type and
// calls its companion's obfuscated members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.push

import com.braze.support.BrazeInternalMessage

open class BrazePushReceiver {
    companion object {
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazePushReceiver.g", args)
    }
}
