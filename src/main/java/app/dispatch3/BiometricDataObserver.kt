/*
 * On each new biometric setting value, stores a copy with enabled taken from saveCredentials and
 * the prompt cleared. It then closes the account bottom sheet if that sheet is the fragment two
 * levels above the step.
 */
package app.dispatch3

import app.di.AccountBottomSheetFragment
import androidx.lifecycle.Observer
import app.model.serial.BiometricUserSettingData
import com.elvalin.magic.login.presentation.AccountBiometricFragment

class BiometricDataObserver(private val fragment: AccountBiometricFragment, private val saveCredentials: Boolean) :
    Observer<BiometricUserSettingData> {
    override fun onChanged(data: BiometricUserSettingData) {
        val loginFragmentViewModel = fragment.viewModel
        // Biometric login is on once the credentials are saved; either way the step is not offered again.
        loginFragmentViewModel.update(
            data.copy(
                enabled = saveCredentials,
                showBiometricPrompt = false
            )
        )
        // Any other grandparent, or none, leaves the sheet untouched and only the setting is
        // stored.
        val bottomSheetFragment = (fragment.parentFragment)?.parentFragment as? AccountBottomSheetFragment
        bottomSheetFragment?.apply {
            mode = false
            dismiss()
            constrainNavHostBelowButton()
        }
    }
}
