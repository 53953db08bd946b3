// Stand-in for the Braze SDK internal class bo.app.db_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

import com.braze.support.BrazeInternalMessage

open class db_2 {
    companion object {
        @JvmStatic fun b(vararg args: Any?): String = BrazeInternalMessage.of("db_2.b", args)
    }
}
