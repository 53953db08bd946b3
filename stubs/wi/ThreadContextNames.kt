// Stands in for kotlinx.coroutines' internal ThreadContextKt under the obfuscated name wi.u_2: b is
// threadContextElements, the count of thread-context elements in a context (no element is kept here).
@file:Suppress("ClassName")

package wi

import kotlin.coroutines.CoroutineContext

object u_2 {
    @JvmStatic
    fun b(@Suppress("UNUSED_PARAMETER") context: CoroutineContext): Any = 0
}
