// Stand-in for the Braze SDK internal class bo.app.t6_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class t6_2 {
    companion object {
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("t6_2.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("t6_2.f", args)
    }
}
