// Stand-in for Play services' Tasks factory under the name the code uses (ob.TaskFactory).
package ob

import com.google.android.gms.tasks.TaskImplementation

object TaskFactory {
    @JvmStatic
    fun forResult(result: Any?): TaskImplementation<Any?> = TaskImplementation<Any?>().also { it.trySetResult(result) }

    @JvmStatic
    fun forException(e: Exception): TaskImplementation<Any?> = TaskImplementation<Any?>().also { it.trySetException(e) }
}
