// Stands in for WorkManager (androidx.work) under the obfuscated package v4: j is Data (a its values
// by key), x_2 the Logger (d its instance, c error with a throwable), k_2 Data's log tag (a).
@file:Suppress("ClassName")

package v4

import android.util.Log

class j(@JvmField val a: Map<String, Any?>)

open class x_2 {
    /** error(tag, message, throwable) */
    open fun c(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    companion object {
        private val instance = x_2()

        /** get() */
        @JvmStatic
        fun d(): x_2 = instance
    }
}

object k_2 {
    @JvmField
    val a: String = androidx.work.Logger.tagWithPrefix("Data")
}
