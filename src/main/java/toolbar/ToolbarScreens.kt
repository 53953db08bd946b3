/*
 * Both public entry points hand their arguments to one private screen function. The only
 * difference is where the biometric settings stream comes from: a LiveData turned into a Flow, or
 * an empty Flow. The private function casts each wildcard content item to the type
 * BiometricLoginScreen expects and wraps each callback. It passes the composer and change mask
 * through unchanged, so recomposition sees the caller's values.
 */
package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.asFlow
import app.biometric.BiometricLoginScreen
import app.bridge.ContentItem
import app.model.serial.BiometricUserSettingData
import app.ui.button.ButtonState
import app.ui.compose2.ToolbarState
import app.validation.MessageType2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The biometric set-up screen (app.biometric.BiometricLoginScreen: email, password, error, the
 * screen model as its ToolbarState, enable and close, input and button states, "not now") in the
 * compiled form its restart lambdas replay: ToolbarScreenWithLifecycle (app.ui.compose.ContentLambda
 * kind 0) with the biometric settings as a LiveData, ToolbarScreen (app.ui.compose.ListContentLambda
 * kind 0) without them, so that the screen always shows.
 */
@Suppress("UNCHECKED_CAST")
object ToolbarScreens {
    /**
     * asFlow turns the settings LiveData into a Flow that emits its current value and each later
     * one while the screen collects it.
     */
    @Composable
    @JvmStatic
    fun ToolbarScreenWithLifecycle(
        email: ContentItem<*>,
        password: ContentItem<*>,
        biometricSettings: androidx.lifecycle.j<*>,
        error: ContentItem<*>,
        validation: ToolbarState,
        onEnable: Function0<*>,
        onClose: Function0<*>,
        inputState: ContentItem<*>,
        buttonState: ContentItem<*>,
        onNotNow: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = screen(email, password, (biometricSettings as androidx.lifecycle.j<BiometricUserSettingData>).asFlow(), error, validation, onEnable, onClose, inputState, buttonState, onNotNow, composer, changed)

    /**
     * emptyFlow completes at once without emitting, so this entry point gives the screen no
     * biometric settings at all.
     */
    @Composable
    @JvmStatic
    fun ToolbarScreen(
        email: ContentItem<*>,
        password: ContentItem<*>,
        error: ContentItem<*>,
        validation: ToolbarState,
        onEnable: Function0<*>,
        onClose: Function0<*>,
        inputState: ContentItem<*>,
        buttonState: ContentItem<*>,
        onNotNow: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = screen(email, password, emptyFlow(), error, validation, onEnable, onClose, inputState, buttonState, onNotNow, composer, changed)

    /**
     * Arguments keep BiometricLoginScreen's positional order, with the settings flow third. Each
     * Function0 is wrapped in a lambda that drops its result, so the screen receives a plain () ->
     * Unit.
     */
    @Composable
    private fun screen(
        email: ContentItem<*>,
        password: ContentItem<*>,
        biometricSettings: Flow<BiometricUserSettingData>,
        error: ContentItem<*>,
        validation: ToolbarState,
        onEnable: Function0<*>,
        onClose: Function0<*>,
        inputState: ContentItem<*>,
        buttonState: ContentItem<*>,
        onNotNow: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = BiometricLoginScreen(
        email as ContentItem<String>,
        password as ContentItem<String>,
        biometricSettings,
        error as ContentItem<String>,
        validation,
        { onEnable.invoke() },
        { onClose.invoke() },
        inputState as ContentItem<MessageType2>,
        buttonState as ContentItem<ButtonState>,
        { onNotNow.invoke() },
        composer,
        changed,
    )
}
