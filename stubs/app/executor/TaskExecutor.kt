// Stand-in for a library's task executor under the name app.process.DualSlotHolder uses: it is
// handed the runnables (DelayedRunnable, StatusRunnable) that carry a response on.
package app.executor

interface TaskExecutor {
    fun execute(task: Any)
}
