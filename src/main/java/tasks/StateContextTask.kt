package tasks

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The task DispatchedActionThunk's kind 4 launches after setting [state] to true: it runs with the
 * [context] it was given and sets [state] back to false when it ends, so the flag says whether the
 * task is running.
 */
class StateContextTask(
    val context: Context,
    val state: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = false
    }
}
