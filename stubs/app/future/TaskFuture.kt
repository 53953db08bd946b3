// Stand-in for Play services' SuccessContinuation (com.google.android.gms.tasks) under the name
// app.process.DualSlotHolder implements: then(value) gives the next Task. Only the member it
// overrides.
package app.future

import com.google.android.gms.tasks.Task

interface TaskFuture {
    fun then(value: Any?): Task<*>
}
