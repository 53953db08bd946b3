// Stand-ins for Play services measurement internals under the obfuscated names the code uses:
// H0_2 the event listener an interceptor implements (c = onEvent), L_2 the measurement logger (j its
// warning writer), p0_2 the measurement core (i its logger; e checks that a component exists) and
// w0_2 a holder whose b the Crashlytics settings continuation reads. Warnings go to android.util.Log.
@file:Suppress("ClassName")

package Ab

import android.os.Bundle
import android.util.Log

interface H0_2 {
    fun c(timestamp: Long, params: Bundle?, origin: String?, name: String?)
}

class L_2 {
    @JvmField
    val j: Writer = Writer()

    class Writer {
        fun e(arg: Any?, message: String) {
            Log.w("FA", "$message: $arg")
        }
    }
}

class p0_2(@JvmField val i: L_2) {
    companion object {
        @JvmStatic
        fun e(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}

class w0_2(@JvmField var b: Any?)
