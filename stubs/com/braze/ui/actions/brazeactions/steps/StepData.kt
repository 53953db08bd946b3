// Stand-in for the Braze SDK class com.braze.ui.actions.brazeactions.steps.StepData: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.actions.brazeactions.steps

import com.braze.support.BrazeInternalMessage

open class StepData {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("StepData.a", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("StepData.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("StepData.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("StepData.e", args)
    }
}
