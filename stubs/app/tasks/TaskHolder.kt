// Stand-in for a Play services library's holder of a task queue, under the name
// app.process.DualSlotHolder uses: queue.enqueue(continuation) gives the continuation's Task.
package app.tasks

import app.dispatch.ContinuationCallback
import com.google.android.gms.tasks.Task

interface TaskHolder {
    val queue: Queue

    interface Queue {
        fun enqueue(continuation: ContinuationCallback): Task<*>
    }
}
