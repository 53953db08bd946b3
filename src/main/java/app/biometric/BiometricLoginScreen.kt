package app.biometric

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bridge.ContentItem
import app.model.serial.BiometricUserSettingData
import app.ui.button.ButtonState
import app.ui.compose2.ToolbarState
import app.validation.MessageType2
import com.elvalin.magic.R
import kotlinx.coroutines.flow.Flow

/**
 * The biometric set-up screen (decompiled form; ScreenContentLambda body 0 shows it): the password
 * to store behind the biometric prompt for [email]'s account (each change re-validates through
 * [validation], which sets [error] and [buttonState]), the error text, the button that opens the
 * prompt ([onEnable], enabled while [buttonState] is ENABLED), "not now" ([onNotNow]) and close
 * ([onClose]). Nothing shows while [biometricSettings] say the device has no biometrics.
 * [inputState] is ERROR after a failed prompt; the error text then stays until the next change.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BiometricLoginScreen(
    email: ContentItem<String>,
    password: ContentItem<String>,
    biometricSettings: Flow<BiometricUserSettingData>,
    error: ContentItem<String>,
    validation: ToolbarState,
    onEnable: () -> Unit,
    onClose: () -> Unit,
    inputState: ContentItem<MessageType2>,
    buttonState: ContentItem<ButtonState>,
    onNotNow: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val settings = biometricSettings.collectAsState<BiometricUserSettingData, BiometricUserSettingData?>(null).value
    if (settings != null && !settings.availableForPrompt) return
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.biometric_prompt_title))
        if (email.value.isNotEmpty()) Text(email.value)
        TextField(
            value = password.value,
            onValueChange = {
                password.value = it
                inputState.value = MessageType2.INVALID
                validation.updateBiometricStatus()
            },
            label = { Text(stringResource(R.string.password_required)) },
            modifier = Modifier.fillMaxWidth(),
        )
        if (error.value.isNotEmpty()) Text(error.value)
        Button(onClick = onEnable, enabled = buttonState.value == ButtonState.ENABLED) {
            Text(stringResource(R.string.account_biometric_setup_enable))
        }
        TextButton(onClick = onNotNow) {
            Text(stringResource(R.string.onboarding_biometric_skip))
        }
        TextButton(onClick = onClose) {
            Text(stringResource(R.string.cancel))
        }
    }
}
