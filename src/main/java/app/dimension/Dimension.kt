package app.dimension

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonState
import app.ui.compose2.ToolbarState
import com.elvalin.magic.R
import widget.InputState

/** The account screens' composables in the form the account restart lambda (LambdaAdapter kind 0) calls. */
object Dimension {
    /**
     * The sign-up form over four field states (first name, last name, email, password): each edit
     * re-validates through [validation], a filled email or password that fails its check
     * ([isEmailValid], [isPasswordValid], which answer a Boolean) shows its hint, the error text of
     * the last attempt shows while [inputState] is ERROR, and the submit button ([onSubmit]) follows
     * [submitState] (a progress indicator while PROGRESS).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Content(
        firstName: b0.h0_2,
        lastName: b0.h0_2,
        email: b0.h0_2,
        password: b0.h0_2,
        isEmailValid: Function0<*>,
        isPasswordValid: Function0<*>,
        validation: ToolbarState,
        inputState: b0.h0_2,
        submitState: app.bridge.Z_2,
        errorText: b0.h0_2,
        onSubmit: Function0<*>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val emailState = email as MutableState<String>
        val passwordState = password as MutableState<String>
        val errorState = errorText as MutableState<String>
        Column(modifier = Modifier.fillMaxWidth()) {
            Field(firstName as MutableState<String>, stringResource(R.string.account_create_first_name), validation)
            Field(lastName as MutableState<String>, stringResource(R.string.account_create_last_name), validation)
            Field(emailState, stringResource(R.string.account_create_email), validation)
            if (emailState.value.isNotEmpty() && isEmailValid.invoke() != true) {
                Text(stringResource(R.string.start_create_account_email_hint))
            }
            Field(passwordState, stringResource(R.string.account_create_password), validation)
            if (passwordState.value.isNotEmpty() && isPasswordValid.invoke() != true) {
                Text(stringResource(R.string.start_create_account_password_hint))
            }
            if (inputState.value == InputState.ERROR && errorState.value.isNotEmpty()) Text(errorState.value)
            if (submitState.value == ButtonState.PROGRESS) {
                CircularProgressIndicator()
            } else {
                Button(onClick = { onSubmit.invoke() }, enabled = submitState.value == ButtonState.ENABLED) {
                    Text(stringResource(R.string.account_create_submit))
                }
            }
        }
    }

    @Composable
    private fun Field(state: MutableState<String>, label: String, validation: ToolbarState) {
        TextField(
            value = state.value,
            onValueChange = {
                state.value = it
                validation.validate()
            },
            label = { Text(label) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
