// Stand-in for the Braze SDK internal class bo.app.z0_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class z0_2 {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.d", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.f", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.h", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.j", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.l", args)
        @JvmStatic fun n(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.n", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.p", args)
        @JvmStatic fun q(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.q", args)
        @JvmStatic fun s(vararg args: Any?): Any? = BrazeInternalMessage.of("z0_2.s", args)
    }
}
