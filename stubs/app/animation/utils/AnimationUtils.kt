// Stand-in for Lottie's Logger and Utils (app.animation.utils): a warning to android.util.Log, closeQuietly.
package app.animation.utils

import android.util.Log
import java.io.Closeable

object AnimationLogger {
    @JvmStatic fun warning(message: String, error: Throwable?) { Log.w("LOTTIE", message, error) }
}

object AnimationUtils {
    @JvmStatic fun closeQuietly(closeable: Closeable?) {
        try { closeable?.close() } catch (e: Exception) {}
    }
}
