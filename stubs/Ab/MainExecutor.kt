// Stand-in for Play services' main-thread executor (TaskExecutors.MAIN_THREAD), renamed Ab.MainExecutor in the code.
package Ab

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
