// Stand-in for the Braze SDK internal class bo.app.q6: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class q6 {
    companion object {
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("q6.m", args)
        @JvmStatic fun n(vararg args: Any?): Any? = BrazeInternalMessage.of("q6.n", args)
        @JvmStatic fun o(vararg args: Any?): Any? = BrazeInternalMessage.of("q6.o", args)
    }
}
