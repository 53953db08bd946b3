// Stands in for the Snowplow tracker's Executor helper (emitting.EmitterExecutor): runs a task on
// the given executor, or on the calling thread when [onCallingThread].
package emitting

import java.util.concurrent.Executor

object EmitterExecutor {
    @JvmStatic
    fun execute(executor: Executor, onCallingThread: Boolean, task: Runnable) {
        if (onCallingThread) task.run() else executor.execute(task)
    }
}
