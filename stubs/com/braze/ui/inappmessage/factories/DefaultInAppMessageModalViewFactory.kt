// Stand-in for the Braze SDK class com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.inappmessage.factories

import com.braze.support.BrazeInternalMessage

open class DefaultInAppMessageModalViewFactory {
    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("DefaultInAppMessageModalViewFactory.b", args)
    }
}
