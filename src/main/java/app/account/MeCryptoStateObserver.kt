/*
 * Observes the biometric user setting and rewrites it in the account view model. The new value
 * depends on whether biometrics are available on the device and whether a stored ciphertext was
 * captured at construction. When biometrics are unavailable, the stored secret is cleared and the
 * setting is turned fully off.
 */
package app.account

import androidx.lifecycle.Observer
import app.biometric.BiometricAvailability
import app.model.serial.BiometricUserSettingData
import app.model.serial.CiphertextWrapper
import com.elvalin.magic.view.me.MeMainFragment

class MeCryptoStateObserver(
    private val fragment: MeMainFragment,
    private val state: CiphertextWrapper?
) : Observer<BiometricUserSettingData?> {

    override fun onChanged(value: BiometricUserSettingData?) {
        val meFragment = fragment
        // status 0: available
        if (BiometricAvailability.from(meFragment.requireContext()).status() == 0) {
            // Both a non-null ciphertext and an enabledAndAvailable of true are needed here; a
            // null value counts as not enabled.
            if (state != null && value?.enabledAndAvailable == true) {
                meFragment.accountViewModel.setBiometricSettings(BiometricUserSettingData(true, true, null))
            } else {
                meFragment.accountViewModel.setBiometricSettings(BiometricUserSettingData(true, false, null))
            }
        } else {
            meFragment.cryptographyManager.clearBiometricSecret()
            meFragment.accountViewModel.setBiometricSettings(BiometricUserSettingData(false, false, null))
        }
    }

}
