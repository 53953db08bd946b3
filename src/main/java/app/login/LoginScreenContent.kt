package app.login

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.button.ButtonState
import app.ui.compose2.ToolbarState
import app.validation.MessageType2
import com.elvalin.magic.R

/**
 * The login screen's content (the scaffold content account.navigation.loginScaffoldContent hands it
 * the screen model's states and actions; the restart app.ui.compose.ScreenContent replays it in its
 * compiled form): the store selector, the email and password fields (each change re-checks the form
 * through [validation], which sets [continueButtonState]), the login error while [validationState] is
 * ERROR, the login button (enabled while [continueButtonState] is ENABLED, a progress indicator while
 * it is PROGRESS), "forgot password", "create account" and, when [showSkip], "skip".
 * [isEmailValid] is LoginActions 2 (the email check): a typed email that fails it shows the email hint.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun LoginScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    isEmailValid: () -> Any,
    isPasswordValid: () -> Any,
    email: MutableState<String>,
    password: MutableState<String>,
    validation: ToolbarState,
    continueButtonState: MutableState<Any?>,
    errorMessage: MutableState<Any?>,
    validationState: MutableState<Any?>,
    storeSelector: View,
    onForgotPassword: () -> Any,
    onCreateAccount: () -> Any,
    showSkip: Boolean,
    onSkip: () -> Unit,
    onLogin: () -> Any,
) {
    Column(modifier = modifier.verticalScroll(scrollState)) {
        AndroidView(factory = { storeSelector }, modifier = Modifier.fillMaxWidth())
        val emailError = email.value.isNotEmpty() && isEmailValid() != true
        TextField(
            value = email.value,
            onValueChange = {
                email.value = it
                validationState.value = MessageType2.INVALID
                validation.updateButtonState()
            },
            label = { Text(stringResource(R.string.account_create_email)) },
            supportingText = if (emailError) ({ Text(stringResource(R.string.start_create_account_email_hint)) }) else null,
            isError = emailError,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        TextField(
            value = password.value,
            onValueChange = {
                password.value = it
                validationState.value = MessageType2.INVALID
                validation.updateButtonState()
            },
            label = { Text(stringResource(R.string.account_create_password)) },
            isError = validationState.value == MessageType2.ERROR,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        val error = errorMessage.value?.toString().orEmpty()
        if (validationState.value == MessageType2.ERROR && error.isNotEmpty()) {
            Text(error)
        }
        Button(
            onClick = { onLogin() },
            enabled = continueButtonState.value == ButtonState.ENABLED,
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (continueButtonState.value == ButtonState.PROGRESS) {
                CircularProgressIndicator()
            } else {
                Text(stringResource(R.string.login_screen_submit))
            }
        }
        TextButton(onClick = { onForgotPassword() }) {
            Text(stringResource(R.string.login_screen_forgot_password))
        }
        OutlinedButton(onClick = { onCreateAccount() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_screen_create_account))
        }
        if (showSkip) {
            TextButton(onClick = onSkip) {
                Text(stringResource(R.string.login_screen_skip))
            }
        }
    }
}
