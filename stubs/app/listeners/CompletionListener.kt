// Stands in for a Play services task continuation (kind 2: hands the finished task's result or exception on to a TaskCompletionSource).
package app.listeners

import app.completion.Registration
import com.google.android.gms.tasks.Task

class CompletionListener(private val handle: Registration, private val kind: Int) : Fb.a_2<Any?, Any?> {
    override fun l(task: Task<Any?>): Any? {
        val e = task.exception
        if (e != null) handle.fail(e) else handle.complete(task.result)
        return null
    }
}
