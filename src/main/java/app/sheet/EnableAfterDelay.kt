package app.sheet

import androidx.compose.runtime.MutableState
import app.ui.button.ButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Coroutine block: waits 2 s then sets [enabledState] to ENABLED. */
class EnableAfterDelay(
    private val enabledState: MutableState<ButtonState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        enabledState.value = ButtonState.ENABLED
    }
}
