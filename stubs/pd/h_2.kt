// Stands in for Crashlytics' CommonUtils under the obfuscated name pd.h_2: c(closeable, message)
// closes quietly, logging the message on failure.
@file:Suppress("ClassName")

package pd

import android.util.Log
import java.io.Closeable
import java.io.IOException

object h_2 {
    @JvmStatic
    fun c(closeable: Closeable?, message: String) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
