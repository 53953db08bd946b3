// Stands in for the Remote Config fetch's last success continuation under its obfuscated name S7.a_2
// (kind 25): once the fetched configs are cached, the fetch completes with the response [value].
@file:Suppress("ClassName")

package S7

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

class a_2(private val kind: Int, private val value: Any?) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = when (kind) {
        25 -> ob.TaskFactory.forResult(value)
        else -> throw UnsupportedOperationException("S7.a_2 kind $kind")
    }
}
