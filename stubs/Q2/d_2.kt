// Stands in for the Remote Config cache client's put continuation under its obfuscated name Q2.d_2
// (kind 18): once the storage write is done, the configs become the cache client's in-memory copy and
// the task completes with them.
@file:Suppress("ClassName")

package Q2

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

class d_2(private val kind: Int, private val owner: Any?, private val value: Any?) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = when (kind) {
        18 -> {
            @Suppress("UNCHECKED_CAST")
            (owner as ie.d_2).cached = value as Map<String, String>?
            ob.TaskFactory.forResult(value)
        }
        else -> throw UnsupportedOperationException("Q2.d_2 kind $kind")
    }
}
