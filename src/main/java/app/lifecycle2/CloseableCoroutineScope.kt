/*
 * Turns a coroutine context into a scope that can be closed; closing passes that context and null
 * to E_2.i.
 */
package app.lifecycle2

import kotlin.coroutines.CoroutineContext
import ri.B_2
import ri.E_2

class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, B_2 {
    override fun close() {
        E_2.i(coroutineContext, null)
    }
}
