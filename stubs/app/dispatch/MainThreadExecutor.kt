// Stand-in for WorkManager's main-thread executor (app.dispatch.MainThreadExecutor): posts to the main looper.
package app.dispatch

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor(@Suppress("unused") private val kind: Int, @Suppress("unused") private val owner: Any?) : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
