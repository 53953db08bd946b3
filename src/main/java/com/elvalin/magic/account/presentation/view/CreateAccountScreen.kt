/*
 * A Compose sign-up form. The name, email and password fields and the newsletter checkbox write
 * straight into the view model's form states. The submit button copies those states into a
 * RegisterData and sends it in a coroutine tied to this composition. Two remembered local states
 * drive the form: sending swaps the button for a spinner while a request runs, and failure holds
 * the message shown after a failed attempt.
 */
package com.elvalin.magic.account.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import api.ApiError
import app.account3.RegisterData
import app.flow.isValidEmail
import app.flow.isValidPassword
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.registration.RegistrationViewModel
import com.elvalin.magic.R
import kotlinx.coroutines.launch

/**
 * The sign-up form over [formViewModel]'s form state: first and last name, email, password and the
 * newsletter choice. The button is enabled while every field is valid (the rule of
 * CreateAccountFragment.updateSubmitState); pressing it reports "create_account.submitted", sends
 * the sign-up for the user's store and reports the outcome ("create_account.true", or
 * "create_account.false" with the error, whose message then shows under the form). A created
 * account's result goes to [onCreated] (the fragment's CaptureDispatcher kind 9: it reports
 * "create_account.true", signs the new account in and closes the sheet).
 */
@Composable
fun CreateAccountScreen(
    formViewModel: RegistrationViewModel,
    trackRegisterClick: (String, ApiError?) -> Unit,
    onCreated: (Any?) -> Any?,
) {
    // Each form field is a MutableState, so every keystroke recomposes this function and
    // recomputes valid.
    val form = formViewModel.formState
    val scope = rememberCoroutineScope()
    // Both states are remembered, so they survive recomposition but are lost when the screen
    // leaves composition; scope is cancelled then as well.
    val sending = remember { mutableStateOf(false) }
    val failure = remember { mutableStateOf("") }
    // Read here because stringResource is composable and cannot be called inside the click or
    // coroutine lambdas below.
    val failedText = stringResource(R.string.account_create_failed)
    // Valid only when all four checks pass. For example, with both names filled and a valid email
    // but a password that fails isValidPassword, the button stays disabled.
    val valid = isValidPassword(form.password.value) && isValidEmail(form.email.value) &&
        form.firstName.value.isNotEmpty() && form.lastName.value.isNotEmpty()

    Column(modifier = Modifier.fillMaxWidth()) {
        FormField(form.firstName, stringResource(R.string.account_create_first_name))
        FormField(form.lastName, stringResource(R.string.account_create_last_name))
        FormField(form.email, stringResource(R.string.account_create_email))
        FormField(form.password, stringResource(R.string.account_create_password))
        Checkbox(checked = form.setReceiveEmail.value, onCheckedChange = { form.setReceiveEmail.value = it })
        Text(stringResource(R.string.account_create_newsletter))
        // An empty string means there is no error to show; each new submission clears it.
        if (failure.value.isNotEmpty()) Text(failure.value)
        // While a request runs the button is not composed, so a second tap cannot start a second
        // sign-up.
        if (sending.value) {
            CircularProgressIndicator()
        } else {
            // The submitted event is tracked before anything else. The old error is then cleared
            // and the form is copied at tap time, so edits made during the request are not sent.
            Button(onClick = {
                trackRegisterClick("create_account.submitted", null)
                sending.value = true
                failure.value = ""
                val data = RegisterData(
                    firstName = form.firstName.value,
                    lastName = form.lastName.value,
                    email = form.email.value,
                    password = form.password.value,
                    setReceiveEmail = form.setReceiveEmail.value,
                )
                scope.launch {
                    val result = formViewModel.dependencies.register(formViewModel.getLanguageCode(), data)
                    // Reset before branching so every outcome brings the button back.
                    sending.value = false
                    when (result) {
                        is Success<*> -> onCreated(result)
                        is Error -> {
                            // The server's message is used when it is non-empty; a null or ""
                            // message falls back to the generic text.
                            failure.value = result.error.message?.takeIf { it.isNotEmpty() } ?: failedText
                            trackRegisterClick("create_account.false", result.error)
                        }
                        else -> {
                            // Any result that is neither Success nor Error is treated as a failure
                            // with no error attached.
                            failure.value = failedText
                            trackRegisterClick("create_account.false", null)
                        }
                    }
                }
            }, enabled = valid) {
                Text(stringResource(R.string.account_create_submit))
            }
        }
    }
}

@Composable
private fun FormField(state: MutableState<String>, label: String) {
    // Two-way binding: the field shows the state and writes each edit back into it.
    TextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}
