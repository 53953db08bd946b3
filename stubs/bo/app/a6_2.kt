// Stand-in for the Braze SDK internal class bo.app.a6_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class a6_2 {
    companion object {
        @JvmStatic fun M(vararg args: Any?): Any? = BrazeInternalMessage.of("a6_2.M", args)
        @JvmStatic fun N(vararg args: Any?): Any? = BrazeInternalMessage.of("a6_2.N", args)
        @JvmStatic fun a(vararg args: Any?): String = BrazeInternalMessage.of("a6_2.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("a6_2.b", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("a6_2.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("a6_2.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("a6_2.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("a6_2.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("a6_2.j", args)
    }
}
