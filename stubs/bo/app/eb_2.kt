// Stand-in for the Braze SDK internal class bo.app.eb_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class eb_2 {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("eb_2.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("eb_2.b", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("eb_2.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("eb_2.e", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("eb_2.g", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("eb_2.i", args)
    }
}
