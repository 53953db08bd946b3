// Stand-in for the Braze SDK internal class bo.app.fe_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class fe_2 {
    companion object {
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("fe_2.a", args)
        @JvmStatic fun b(vararg args: Any?): String = BrazeInternalMessage.of("fe_2.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("fe_2.c", args)
    }
}
