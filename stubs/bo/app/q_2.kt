// Stand-in for the Braze SDK internal class bo.app.q_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class q_2 {
    companion object {
        @JvmStatic fun a(vararg args: Any?): String = BrazeInternalMessage.of("q_2.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.h", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.k", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("q_2.m", args)
    }
}
