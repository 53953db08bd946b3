// Stand-in for WorkManager's Processor and WorkSpecId (work.Processor, work.WorkSpecId).
package work

data class WorkSpecId(val workSpecId: String, val generation: Int = 0)

interface Processor {
    fun startWork(id: WorkSpecId, runtimeExtras: Any?): Boolean
}
