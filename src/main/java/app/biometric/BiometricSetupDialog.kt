package app.biometric

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.dispatch3.BiometricLoginViewModel
import com.elvalin.magic.R

/**
 * The account dashboard's biometric set-up, while biometric login is not on: the password to
 * store behind the biometric prompt, a button that opens the prompt (the presenter stores the
 * credentials on its success) and "not now", which closes the set-up and hides [composeView].
 */
@Composable
fun BiometricSetupDialog(presenter: BiometricLoginViewModel, composeView: ComposeView) {
    if (presenter.isBiometricEnabled.value) return
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.biometric_prompt_title))
        TextField(
            value = presenter.passwordInput.value,
            onValueChange = { presenter.passwordInput.value = it },
            label = { Text(stringResource(R.string.password_required)) },
            modifier = Modifier.fillMaxWidth(),
        )
        val error = presenter.errorMessage.value
        if (error.isNotEmpty()) Text(error)
        Button(
            onClick = { presenter.onLoginSuccess() },
            enabled = presenter.passwordInput.value.isNotEmpty(),
        ) {
            Text(stringResource(R.string.account_biometric_setup_enable))
        }
        TextButton(onClick = {
            presenter.passwordInput.value = ""
            presenter.errorMessage.value = ""
            composeView.visibility = View.GONE
            presenter.biometricView?.onBiometricDismissed()
        }) {
            Text(stringResource(R.string.onboarding_biometric_skip))
        }
    }
}
