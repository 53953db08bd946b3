// Stand-in for the Braze SDK class com.braze.support.PackageUtils: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.support

import com.braze.support.BrazeInternalMessage

open class PackageUtils {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("PackageUtils.a", args)
    }
}
