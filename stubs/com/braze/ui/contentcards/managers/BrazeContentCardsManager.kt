// Stand-in for the Braze SDK class com.braze.ui.contentcards.managers.BrazeContentCardsManager: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.contentcards.managers

import com.braze.support.BrazeInternalMessage

open class BrazeContentCardsManager {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeContentCardsManager.a", args)
    }
}
