// Stands in for WorkManager's Processor internals (workruntime.WorkProcessor: its lock and execution
// listeners) and StartStopToken (workruntime.WorkToken).
package workruntime

import app.preferences.GenerationalWorkId

/** ExecutionListener: told when a work item finished (and whether it is to be rescheduled). */
fun interface ExecutionListener {
    fun onExecuted(id: GenerationalWorkId, needsReschedule: Boolean)
}

class WorkProcessor {
    @JvmField
    val lock = Any()

    @JvmField
    val executionListeners: MutableList<ExecutionListener> = ArrayList()
}

class WorkToken(@JvmField val id: GenerationalWorkId)
