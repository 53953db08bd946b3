// Stands in for lifecycle-runtime-compose under the obfuscated names the decompiled code uses:
// E2.f_2.a is LocalLifecycleOwner, E2.d_2 the producer of collectAsStateWithLifecycle (collects the
// flow into the state while the lifecycle is at least minActiveState, in context when one is given).
@file:Suppress("ClassName")

package E2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

object f_2 {
    @JvmField
    val a: androidx.compose.runtime.ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner> =
        androidx.compose.ui.platform.LocalLifecycleOwner
}

@Suppress("UNCHECKED_CAST")
class d_2(
    private val lifecycle: Lifecycle,
    private val minActiveState: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: Flow<*>,
    private val completion: Continuation<*>?
) : Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? {
        val state = scope as MutableState<Any?>
        val body: suspend () -> Unit = {
            lifecycle.repeatOnLifecycle(minActiveState) {
                if (context == EmptyCoroutineContext) {
                    flow.collect { state.value = it }
                } else {
                    withContext(context) { flow.collect { state.value = it } }
                }
            }
        }
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation)
    }
}
