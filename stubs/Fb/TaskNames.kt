// Stand-in names for Play services tasks as the code calls them: Fb.a_2 Continuation (l = then),
// Fb.f_2 SuccessContinuation (i = then), Fb.g_2 TaskCompletionSource (d = setResult), and the task
// implementation as Fb.TaskImpl and Fb.o_2; Fb.ExecutorHolder.main is the main-thread executor.
package Fb

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskImplementation

fun interface a_2<TResult, TContinuationResult> {
    fun l(task: Task<TResult>): TContinuationResult
}

fun interface f_2<TResult, TContinuationResult> {
    fun i(result: TResult): Task<TContinuationResult>
}

class g_2<TResult> {
    private val source = TaskCompletionSource<TResult>()
    val task: Task<TResult> get() = source.getTask()

    /** setResult under its obfuscated name. */
    fun d(result: TResult) = source.setResult(result)

    fun c(e: Exception) = source.setException(e)
}

typealias TaskImpl = TaskImplementation<Any?>
typealias o_2 = TaskImplementation<Any?>

object ExecutorHolder {
    @JvmField
    val main: Ab.MainExecutor = Ab.MainExecutor()
}
