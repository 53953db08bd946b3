// Stand-in for the Braze SDK internal class bo.app.ka: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class ka {
    companion object {
        @JvmStatic fun a(vararg args: Any?): String = BrazeInternalMessage.of("ka.a", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("ka.c", args)
    }
}
