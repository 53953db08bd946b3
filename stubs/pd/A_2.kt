// Stands in for Crashlytics' Utils under the obfuscated name pd.A_2: a is awaitEvenIfOnMainThread,
// waiting up to 4 seconds for a task (TimeoutException after that) and answering its result.
@file:Suppress("ClassName")

package pd

import com.google.android.gms.tasks.Task
import java.util.concurrent.TimeoutException

object A_2 {
    @JvmStatic
    fun <T> a(task: Task<T>): T {
        val deadline = System.currentTimeMillis() + 4000L
        while (!task.isComplete()) {
            if (System.currentTimeMillis() > deadline) throw TimeoutException()
            Thread.sleep(5)
        }
        if (task.isSuccessful()) return task.getResult()
        throw task.getException() ?: IllegalStateException("task failed")
    }
}
