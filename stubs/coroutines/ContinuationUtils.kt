// Stands in for kotlin.coroutines.intrinsics' intercepted() under the readable name the tree's
// compiled suspend code calls (coroutines.ContinuationUtils.intercepted).
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object ContinuationUtils {
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
