// Stand-in for the Braze SDK class com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.actions.brazeactions.steps

import com.braze.support.BrazeInternalMessage

open class RemoveFromCustomAttributeArrayStep {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("RemoveFromCustomAttributeArrayStep.a", args)
    }
}
