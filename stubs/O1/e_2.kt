// Stands in for androidx.core's HandlerExecutor under the obfuscated name O1.e_2: runs each task on
// the handler's thread.
@file:Suppress("ClassName")

package O1

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class e_2(private val handler: Handler, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
    }
}
