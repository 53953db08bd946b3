// Stand-in for kotlinx-coroutines-play-services (kotlinx.coroutines.tasks.await), which is not served
// here: suspends until the Play services Task stand-in completes.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> Task<T>.await(): T {
    if (isComplete()) {
        val e = getException()
        if (e != null) throw e
        if (isCanceled()) throw kotlinx.coroutines.CancellationException("Task $this was cancelled normally.")
        return getResult()
    }
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(Executor { it.run() }) {
            val e = it.getException()
            when {
                e != null -> cont.resumeWithException(e)
                it.isCanceled() -> cont.cancel()
                else -> cont.resume(it.getResult())
            }
        }
    }
}
