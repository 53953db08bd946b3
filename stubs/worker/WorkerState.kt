// Stand-in for WorkManager's ListenableWorker stop state: the first stop reason (-256 while running).
package worker

import java.util.concurrent.atomic.AtomicInteger

class WorkerState {
    @JvmField val stopReason = AtomicInteger(-256)
}
