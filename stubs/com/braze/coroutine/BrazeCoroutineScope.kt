// Stand-in for the Braze SDK class com.braze.coroutine.BrazeCoroutineScope: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.coroutine

import com.braze.support.BrazeInternalMessage

open class BrazeCoroutineScope {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeCoroutineScope.a", args)
    }
}
