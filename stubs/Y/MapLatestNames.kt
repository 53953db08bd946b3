// Stands in for kotlinx.coroutines' mapLatest/collectLatest internals under obfuscated names: Y.a_2
// the ChildCancelledException a newer value cancels the previous block with, Y.f_2 the coroutine that
// runs the latest block for one value.
@file:Suppress("ClassName")

package Y

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class a_2 : kotlin.coroutines.cancellation.CancellationException("Child of the scoped flow was cancelled")

/** The block launched for [value]: runs [block] (a suspend (value) -> result) on it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun f_2(
    block: Function2<Any?, Any?, Any?>,
    value: Any?,
    scope: CoroutineScope,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { (block as suspend (Any?) -> Any?).invoke(value) }
