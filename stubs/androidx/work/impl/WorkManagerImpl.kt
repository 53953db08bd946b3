// Stand-in for androidx.work.impl.WorkManagerImpl, with the parts cancelling work reads: the work
// database (its WorkSpec and Dependency tables through their DAOs), the processor that stops running
// work and the schedulers that forget it. Nothing is scheduled here: the processor records what it
// was asked to stop.
package androidx.work.impl


class WorkManagerImpl(
    @JvmField val workDatabase: WorkDatabase,
    @JvmField val processor: Processor = Processor(),
    @JvmField val schedulers: List<Scheduler> = emptyList(),
) {
    /** The processor: stopAndCancelWork stops a running piece of work (recorded here, with its reason). */
    class Processor {
        val stopped = ArrayList<Pair<String, Int>>()

        fun stopAndCancelWork(id: String, reason: Int): Boolean {
            stopped.add(id to reason)
            return true
        }
    }

    interface Scheduler {
        fun cancel(workSpecId: String)
    }
}

