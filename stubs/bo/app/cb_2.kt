// Stand-in for the Braze SDK internal class bo.app.cb_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class cb_2 {
    companion object {
        @JvmStatic fun a(vararg args: Any?): String = BrazeInternalMessage.of("cb_2.a", args)
    }
}
