// Stands in for WorkManager's Processor (lock, running workers by id, execution listeners, startWork), WorkerWrapper (WorkRunner: its spec), StartStopToken (WorkToken), ExecutionListener (WorkCompletionListener).
package app.work

import app.preferences.GenerationalWorkId

fun interface WorkCompletionListener {
    fun onExecuted(id: GenerationalWorkId, needsReschedule: Boolean)
}

class WorkRunner(@JvmField val spec: GenerationalWorkId)

class WorkToken(@JvmField val id: GenerationalWorkId)

class WorkProcessor {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners: ArrayList<WorkCompletionListener> = ArrayList()

    private val runners = HashMap<String, WorkRunner>()

    fun getRunner(workSpecId: String): WorkRunner? = runners[workSpecId]

    fun removeRunner(workSpecId: String): WorkRunner? = runners.remove(workSpecId)

    /** No worker runs here: the token is kept as started. */
    fun startWork(token: WorkToken?, extras: app.worklog.ExtraData?): Boolean {
        if (token == null) return false
        synchronized(lock) { runners[token.id.workSpecId] = WorkRunner(token.id) }
        return true
    }

    companion object {
        @JvmField
        val TAG: String = "Processor"
    }
}
