// Stand-in for the Braze SDK class com.braze.support.DateTimeUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class DateTimeUtils {
    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("DateTimeUtils.b", args)
    }
}
