// Stand-in for the Braze SDK class com.braze.ui.contentcards.adapters.ContentCardAdapter: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.contentcards.adapters

import com.braze.support.BrazeInternalMessage

open class ContentCardAdapter {
    companion object {
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("ContentCardAdapter.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("ContentCardAdapter.d", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("ContentCardAdapter.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("ContentCardAdapter.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("ContentCardAdapter.j", args)
    }
}
