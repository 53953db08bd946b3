// Stand-in for the Braze SDK class com.braze.models.FeatureFlag: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.models

import com.braze.support.BrazeInternalMessage

open class FeatureFlag {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("FeatureFlag.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("FeatureFlag.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("FeatureFlag.c", args)
    }
}
