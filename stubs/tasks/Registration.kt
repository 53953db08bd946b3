// Stands in for Play services' TaskCompletionSource under the name tasks.Registration: complete sets
// the task's result.
package tasks

import com.google.android.gms.tasks.TaskImplementation

typealias Registration = TaskImplementation<Any?>

fun TaskImplementation<Any?>.complete(value: Any?) {
    trySetResult(value)
}
