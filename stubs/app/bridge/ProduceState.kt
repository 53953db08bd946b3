// Stands in for Jetpack Compose's produceState effect under the obfuscated name app.bridge.Q0_2: run
// in the composition's effect scope, it hands the producer a ProduceStateScope that writes the
// remembered state.
@file:Suppress("ClassName")

package app.bridge

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class Q0_2(
    private val producer: Function2<*, *, *>,
    private val state: Any,
    private val completion: Continuation<*>?
) : Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? {
        val effectScope = scope as CoroutineScope
        val target = state as MutableState<Any?>
        val produceScope = object : ProduceStateScope<Any?>, MutableState<Any?> by target, CoroutineScope by effectScope {
            override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
                try {
                    kotlinx.coroutines.awaitCancellation()
                } finally {
                    onDispose()
                }
            }
        }
        return (producer as Function2<Any?, Continuation<Unit>, Any?>).invoke(produceScope, continuation)
    }
}

/** Compose's ProduceStateScope under the name the tree's collectAsStateWithLifecycle copy (app.lifecycle) gives it. */
typealias MutableBoolState = ProduceStateScope<Any?>
