// Stand-in for Play services' Tasks.forResult (app.tasks.TaskResults.completed) and Firebase's
// worker-thread marker runnable (app.tasks.ProcessRunnable: marks its holder's thread-local).
package app.tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskResults {
    @JvmStatic
    fun <T> completed(result: T): Task<T> = Tasks.forResult(result)
}

class ProcessRunnable(@Suppress("unused") private val kind: Int, private val owner: app.account2.DecisionCoordinator) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (owner.quaternary as ThreadLocal<Any?>).set(true)
    }
}

/** A Play services continuation that runs the Callable it holds (the worker's submitted job). */
class CallableContinuation(@JvmField val delegate: Any?) : Fb.a_2<Any?, Any?> {
    override fun l(task: Task<Any?>): Any? = (delegate as java.util.concurrent.Callable<*>).call()
}
