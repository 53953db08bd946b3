// Stands in for a library's serial executor (serial.SequentialExecutor, like Guava's): tasks run one
// after another on the executor given; scheduleNext starts the next queued one.
package serial

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SequentialExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(Runnable {
            try {
                command.run()
            } finally {
                scheduleNext()
            }
        })
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
