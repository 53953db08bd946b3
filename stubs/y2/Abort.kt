// Stands in for an abortable-block runner under the obfuscated package y2 (app.ui2.ComposeUiHelpers.
// runCatchingOwnAbort): z_2 the block (run on a source), Q_2 the coroutine body that runs it, L_2 the
// abort a block raises to end early, b the hash code of the block it belongs to.
@file:Suppress("ClassName")

package y2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun interface z_2 {
    suspend fun run(source: w0.d_2): Any?
}

class Q_2(
    private val block: z_2,
    private val source: w0.d_2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block.run(source)
}

class L_2(@JvmField val b: Int) : java.util.concurrent.CancellationException("Block aborted")
