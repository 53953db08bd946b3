// Stand-in for a library's merged runnable (kind 10: hand an event to a holder's listener) under the
// name app.coordinator.TypedHolder posts. It keeps what it is given; run is declared only (external):
// no job of the app posts it.
package app.tasks

class TaskRunnable(val kind: Int, val holder: Any?, val value: Any?) : Runnable {
    external override fun run()
}
