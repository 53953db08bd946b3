// Stand-in for the Braze SDK internal class bo.app.k4_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class k4_2 {
    companion object {
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("k4_2.d", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("k4_2.f", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("k4_2.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("k4_2.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("k4_2.j", args)
    }
}
