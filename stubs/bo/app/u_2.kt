// Stand-in for the Braze SDK internal class bo.app.u_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class u_2 {
    companion object {
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("u_2.h", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("u_2.m", args)
        @JvmStatic fun n(vararg args: Any?): Any? = BrazeInternalMessage.of("u_2.n", args)
    }
}
