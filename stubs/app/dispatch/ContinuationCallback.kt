// Stand-in for a Play services library's merged continuation (kind 4 carries DualSlotHolder's
// Boolean on), under the name app.process.DualSlotHolder builds. It keeps what it is given.
package app.dispatch

class ContinuationCallback(val kind: Int, val holder: Any?, val value: Any?) {
    /** As a Callable: a task already completed with the value it carries. */
    fun call(): Any? = com.google.android.gms.tasks.Tasks.forResult(value)
}
