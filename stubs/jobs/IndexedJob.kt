// Stand-in for the merged runnable class of Firebase Cloud Messaging (jobs.IndexedJob): kind 28
// downloads the notification image (o_2) and completes the task source with it or its failure.
package jobs

import com.google.firebase.messaging.o_2
import tasks.TaskSource

class IndexedJob(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            28 -> {
                val source = second as TaskSource
                try {
                    source.setResult((first as o_2).a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
        }
    }
}
