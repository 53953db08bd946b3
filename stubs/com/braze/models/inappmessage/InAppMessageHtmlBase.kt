// Stand-in for the Braze SDK class com.braze.models.inappmessage.InAppMessageHtmlBase: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.models.inappmessage

import com.braze.support.BrazeInternalMessage

open class InAppMessageHtmlBase {
    companion object {
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBase.l", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBase.m", args)
        @JvmStatic fun o(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBase.o", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageHtmlBase.p", args)
    }
}
