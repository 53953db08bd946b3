// Stand-in for WorkManager's WorkerStoppedException: the stop reason.
package work

class StopException(@JvmField val reason: Int) : java.util.concurrent.CancellationException("stopped: $reason")
