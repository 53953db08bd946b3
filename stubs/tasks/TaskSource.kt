// Stand-in for Play services' TaskCompletionSource under the name the tree uses (tasks.TaskSource):
// the task that the image download completes.
package tasks

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class TaskSource {
    private val source = TaskCompletionSource<Bitmap>()

    val task: Task<Bitmap> get() = source.getTask()

    fun setResult(result: Bitmap) = source.setResult(result)

    fun setException(e: Exception) = source.setException(e)
}
