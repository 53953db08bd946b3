// Stands in for WorkManager's WorkLauncherImpl (workscheduler.WorkLauncherImpl): stops work by its
// token with a stop reason; the stand-in records what was stopped.
package workscheduler

import workruntime.WorkToken

class WorkLauncherImpl {
    val stopped = ArrayList<Pair<WorkToken, Int>>()

    fun stopWork(token: WorkToken, reason: Int) {
        stopped.add(token to reason)
    }
}
