// Stand-in for the Braze SDK class com.braze.ui.BrazeXamarinFormsFeedFragment: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui

import com.braze.support.BrazeInternalMessage

open class BrazeXamarinFormsFeedFragment {
    companion object {
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeXamarinFormsFeedFragment.c", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeXamarinFormsFeedFragment.e", args)
    }
}
