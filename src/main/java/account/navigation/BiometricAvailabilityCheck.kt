/*
 * Re-checks whether the device can authenticate biometrically and saves the matching setting
 * through the login view model. When it cannot, the stored secret is cleared and both flags are
 * saved false; when it can, the first flag is saved true.
 */
package account.navigation

import androidx.biometric.BiometricManager
import app.model.serial.BiometricUserSettingData

class BiometricAvailabilityCheck(private val viewModel: LoginScreen) {
  suspend fun run() {
    // Load ciphertext (if any)
    val tokenData = viewModel.cryptographyManager.getBiometricCiphertext()
  
    val oldBiometricSettings = viewModel.loginFragmentDelegate.viewModel().biometricSettings.value
  
    // If no biometric settings available
    if (BiometricManager.from(viewModel.loginFragmentDelegate.context()).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
      viewModel.cryptographyManager.clearBiometricSecret()
      viewModel.loginFragmentDelegate.viewModel().update(
        BiometricUserSettingData(false, false, null)
      )
    } else {
      // The second flag stays on only if a ciphertext is stored and enabledAndAvailable was true
      // before; null old settings count as off.
      viewModel.loginFragmentDelegate.viewModel().update(
        BiometricUserSettingData(
          true, tokenData != null && oldBiometricSettings?.enabledAndAvailable == true, null
        )
      )
    }
  }
}
