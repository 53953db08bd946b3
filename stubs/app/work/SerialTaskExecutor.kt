// Stand-in for WorkManager's SerialExecutorImpl (app.work.SerialTaskExecutor): runs the tasks
// one after another on the executor it wraps.
package app.work

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialTaskExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null
    private val lock = Any()

    override fun execute(command: Runnable?) {
        // A null command is dropped here; WorkManager's SerialExecutorImpl queues it and then
        // fails when running it.
        if (command == null) return
        synchronized(lock) {
            tasks.add(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            if (active == null) scheduleNext()
        }
    }

    private fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}
