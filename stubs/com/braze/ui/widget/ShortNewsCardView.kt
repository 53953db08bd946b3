// Stand-in for the Braze SDK class com.braze.ui.widget.ShortNewsCardView: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.widget

import com.braze.support.BrazeInternalMessage

open class ShortNewsCardView {
    companion object {
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("ShortNewsCardView.i", args)
    }
}
