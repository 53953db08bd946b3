// Stands in for Play services' TaskCompletionSource under the name app.completion.Registration: complete sets the task's result, fail its exception.
package app.completion

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskImplementation

class Registration {
    private val impl = TaskImplementation<Any?>()
    val task: Task<Any?> get() = impl

    fun complete(value: Any?) { impl.trySetResult(value) }

    fun fail(e: Exception) { impl.trySetException(e) }
}
