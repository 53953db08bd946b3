// Stand-in for the Braze SDK class com.braze.ui.contentcards.ContentCardsFragment: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.contentcards

import com.braze.support.BrazeInternalMessage

open class ContentCardsFragment {
    companion object {
        @JvmStatic fun z(vararg args: Any?): Any? = BrazeInternalMessage.of("ContentCardsFragment.z", args)
    }
}
