// Stands in for kotlinx.coroutines' internal flow helpers (kotlinx.coroutines.flow.internal) under
// obfuscated names: vi.E_2 UndispatchedContextCollector's emitRef (emits a value downstream), vi.c_2
// with b the NULL symbol (nothing emitted yet) and c withContextUndispatched (runs the emit in the
// collector's context).
@file:Suppress("ClassName")

package vi

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class E_2(private val downstream: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    suspend fun invoke(value: Any?) = downstream.emit(value)
}

object c_2 {
    /** NULL: the sentinel for "no value yet". */
    @JvmField
    val b: Any = Any()

    /** withContextUndispatched(newContext, value, countOrElement, block) */
    @JvmStatic
    suspend fun c(newContext: CoroutineContext, value: Any?, @Suppress("UNUSED_PARAMETER") countOrElement: Any?, block: E_2) {
        withContext(newContext) { block.invoke(value) }
    }
}
