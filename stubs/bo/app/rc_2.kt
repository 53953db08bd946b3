// Stand-in for the Braze SDK internal class bo.app.rc_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class rc_2 {
    companion object {
        @JvmStatic fun O(vararg args: Any?): Any? = BrazeInternalMessage.of("rc_2.O", args)
        @JvmStatic fun P(vararg args: Any?): Any? = BrazeInternalMessage.of("rc_2.P", args)
        @JvmStatic fun Q(vararg args: Any?): Any? = BrazeInternalMessage.of("rc_2.Q", args)
        @JvmStatic fun R(vararg args: Any?): Any? = BrazeInternalMessage.of("rc_2.R", args)
        @JvmStatic fun S(vararg args: Any?): Any? = BrazeInternalMessage.of("rc_2.S", args)
        @JvmStatic fun a(vararg args: Any?): String = BrazeInternalMessage.of("rc_2.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("rc_2.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("rc_2.c", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("rc_2.h", args)
        @JvmStatic fun x(vararg args: Any?): Any? = BrazeInternalMessage.of("rc_2.x", args)
    }
}
