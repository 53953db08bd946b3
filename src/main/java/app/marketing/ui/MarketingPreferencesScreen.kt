package app.marketing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonState
import app.ui.util.ActionButton
import com.elvalin.magic.R

/**
 * The marketing preferences screen as MarketingPreferencesFragment draws it: one switch for the
 * e-mail opt-in and one for the SMS opt-in (each writes its state), the save button showing
 * [buttonState] and running [onSave] (the fragment sends the two choices), and a progress indicator
 * while [loading] is true.
 */
@Composable
fun MarketingPreferencesContent(
    buttonState: MutableState<ButtonState>,
    emailOptIn: MutableState<Boolean>,
    smsOptIn: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    onSave: () -> Unit,
) {
    Column(modifier = Modifier) {
        Row(modifier = Modifier) {
            Text(text = stringResource(R.string.marketing_preferences_email))
            Switch(checked = emailOptIn.value, onCheckedChange = { emailOptIn.value = it })
        }
        Row(modifier = Modifier) {
            Text(text = stringResource(R.string.marketing_preferences_sms))
            Switch(checked = smsOptIn.value, onCheckedChange = { smsOptIn.value = it })
        }
        ActionButton(stringResource(R.string.marketing_preferences_save), Modifier, onSave, buttonState)
        if (loading.value) {
            CircularProgressIndicator()
        }
    }
}
