// Stands in for the Snowplow tracker's Executor (its shared thread pool) under the name the code uses
// (app.concurrent.ThreadLauncher): launch(tag, reportsOnDiagnostic, runnable) queues the runnable on a
// pool of two threads; what the runnable throws is logged under the tag, as the tracker does.
package app.concurrent

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadLauncher {
    private var executor: ExecutorService? = null

    @Synchronized
    private fun executor(): ExecutorService = executor ?: Executors.newScheduledThreadPool(2).also { executor = it }

    @JvmStatic
    fun launch(tag: String?, reportsOnDiagnostic: Boolean, runnable: Runnable?) {
        val loggerTag = tag ?: "Source not provided"
        val onError = { t: Throwable ->
            // The tracker sends these to its diagnostic feature when asked; here both are logged.
            Log.e(loggerTag, t.localizedMessage ?: "No message provided.", t)
        }
        try {
            executor().execute {
                try {
                    runnable?.run()
                } catch (t: Throwable) {
                    onError(t)
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
}
