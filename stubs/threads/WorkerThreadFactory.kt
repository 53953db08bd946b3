// Stands in for a library's worker thread factory (threads.WorkerThreadFactory): numbered threads,
// daemon or not as asked.
package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkerThreadFactory(private val daemon: Boolean) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "worker-" + count.incrementAndGet()).also { it.isDaemon = daemon }
}
