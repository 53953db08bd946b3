// Stand-in for WorkManager's StartWorkRunnable (tasks.StartWorkCommand): starts the work on the processor.
package tasks

import work.Processor
import work.WorkSpecId

class StartWorkCommand(
    private val processor: Processor,
    private val workSpecId: WorkSpecId,
    @Suppress("unused") private val foreground: Boolean,
    @Suppress("unused") private val reason: Int,
) : Runnable {
    override fun run() {
        processor.startWork(workSpecId, null)
    }
}
