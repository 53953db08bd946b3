package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.account3.RegisterMutableData
import app.ui.button.ButtonState
import com.elvalin.magic.R
import com.elvalin.magic.view.me.StoreSelectorItem
import formfield.EditTextValidation
import widget.InputState

/**
 * The sign-up form (decompiled form; ScreenContentLambda body 4 shows it): first and last name,
 * email and password of [form] (each change re-validates through [validation], which sets
 * [submitState]), the newsletter choice, the store selector view, the error text of the last
 * attempt ([errorText], shown while [inputState] is ERROR) and the submit button ([onSubmit]; a
 * progress indicator while [submitState] is PROGRESS). [isEmailValid] and [isPasswordValid] are the
 * form's checks (they answer a Boolean): a filled field that fails its check shows its hint.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun AccountProfileScreen(
    padding: PaddingValues,
    form: RegisterMutableData,
    isEmailValid: () -> Boolean,
    isPasswordValid: () -> Boolean,
    validation: EditTextValidation,
    inputState: MutableState<InputState>,
    submitState: MutableState<ButtonState>,
    errorText: MutableState<String>,
    storeSelector: StoreSelectorItem,
    fragmentCallback: Any?,
    onSubmit: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ProfileField(form.firstName, stringResource(R.string.account_create_first_name), validation)
        ProfileField(form.lastName, stringResource(R.string.account_create_last_name), validation)
        ProfileField(form.email, stringResource(R.string.account_create_email), validation)
        if (form.email.value.isNotEmpty() && !isEmailValid()) {
            Text(stringResource(R.string.start_create_account_email_hint))
        }
        ProfileField(form.password, stringResource(R.string.account_create_password), validation)
        if (form.password.value.isNotEmpty() && !isPasswordValid()) {
            Text(stringResource(R.string.start_create_account_password_hint))
        }
        Checkbox(checked = form.setReceiveEmail.value, onCheckedChange = { form.setReceiveEmail.value = it })
        Text(stringResource(R.string.account_create_newsletter))
        AndroidView<StoreSelectorItem>(factory = { storeSelector }, modifier = Modifier.fillMaxWidth())
        if (inputState.value == InputState.ERROR && errorText.value.isNotEmpty()) Text(errorText.value)
        if (submitState.value == ButtonState.PROGRESS) {
            CircularProgressIndicator()
        } else {
            Button(onClick = onSubmit, enabled = submitState.value == ButtonState.ENABLED) {
                Text(stringResource(R.string.account_create_submit))
            }
        }
    }
}

@Composable
private fun ProfileField(state: MutableState<String>, label: String, validation: EditTextValidation) {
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
