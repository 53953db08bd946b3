// Stand-in for the Braze SDK class com.braze.ui.BrazeFeedFragment: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui

import com.braze.support.BrazeInternalMessage

open class BrazeFeedFragment {
    companion object {
        @JvmStatic fun B(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeFeedFragment.B", args)
        @JvmStatic fun y(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeFeedFragment.y", args)
    }
}
