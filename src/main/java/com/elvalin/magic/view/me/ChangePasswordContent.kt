package com.elvalin.magic.view.me

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonState
import com.elvalin.magic.R
import formfield.EditTextValidation
import widget.InputState

/**
 * The change-password form over the screen's states: current, new and confirmed password fields
 * (each edit has the screen re-validate through [EditTextValidation.validate], which fills the
 * error states and [submitState]), the two error texts and the submit button, which follows
 * [submitState] (a spinner while PROGRESS) and re-validates when pressed. [validationState] is the
 * outcome of the last request, which the screen keeps.
 */
@Composable
fun EditTextValidation.ChangePasswordContent(
    newPassword: MutableState<String>,
    confirmPassword: MutableState<String>,
    currentPassword: MutableState<String>,
    submitState: MutableState<ButtonState>,
    newPasswordError: MutableState<String>,
    confirmPasswordError: MutableState<String>,
    validationState: MutableState<InputState>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PasswordField(currentPassword, stringResource(R.string.account_password_current), "")
        PasswordField(newPassword, stringResource(R.string.account_password_new), newPasswordError.value)
        PasswordField(confirmPassword, stringResource(R.string.account_password_confirm), confirmPasswordError.value)
        if (submitState.value == ButtonState.PROGRESS) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { validate() },
                enabled = submitState.value == ButtonState.ENABLED,
            ) {
                Text(stringResource(R.string.account_password_submit))
            }
        }
    }
}

@Composable
private fun EditTextValidation.PasswordField(state: MutableState<String>, label: String, error: String) {
    TextField(
        value = state.value,
        onValueChange = {
            state.value = it
            validate()
        },
        label = { Text(label) },
        supportingText = if (error.isEmpty()) null else ({ Text(error) }),
        isError = error.isNotEmpty(),
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * The change-password form in the form the fragment's restart lambda calls it (ChangePasswordContentLambda2):
 * the new and confirmed password fields run their own checks ([onNewPasswordChange],
 * [onConfirmPasswordChange]) on each edit and then have [validation] refresh [submitState]; the
 * current password field re-validates; the submit button runs [onSubmit] (the change request) and
 * shows a spinner while [submitState] is PROGRESS.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChangePasswordContent(
    newPassword: MutableState<String>,
    confirmPassword: MutableState<String>,
    newPasswordError: MutableState<String>,
    confirmPasswordError: MutableState<String>,
    onNewPasswordChange: Function0<*>,
    onConfirmPasswordChange: Function0<*>,
    validation: EditTextValidation,
    validationState: MutableState<InputState>,
    submitState: MutableState<ButtonState>,
    currentPassword: MutableState<String>,
    onSubmit: Function0<*>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        CheckedPasswordField(currentPassword, stringResource(R.string.account_password_current), "") { validation.validate() }
        CheckedPasswordField(newPassword, stringResource(R.string.account_password_new), newPasswordError.value) {
            onNewPasswordChange.invoke()
            validation.validate()
        }
        CheckedPasswordField(confirmPassword, stringResource(R.string.account_password_confirm), confirmPasswordError.value) {
            onConfirmPasswordChange.invoke()
            validation.validate()
        }
        if (submitState.value == ButtonState.PROGRESS) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { onSubmit.invoke() },
                enabled = submitState.value == ButtonState.ENABLED,
            ) {
                Text(stringResource(R.string.account_password_submit))
            }
        }
    }
}

@Composable
private fun CheckedPasswordField(state: MutableState<String>, label: String, error: String, onEdit: () -> Unit) {
    TextField(
        value = state.value,
        onValueChange = {
            state.value = it
            onEdit()
        },
        label = { Text(label) },
        supportingText = if (error.isEmpty()) null else ({ Text(error) }),
        isError = error.isNotEmpty(),
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}
