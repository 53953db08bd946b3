// Stand-in for the Braze SDK internal class bo.app.j6_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class j6_2 {
    companion object {
        @JvmStatic fun a(vararg args: Any?): String = BrazeInternalMessage.of("j6_2.a", args)
    }
}
