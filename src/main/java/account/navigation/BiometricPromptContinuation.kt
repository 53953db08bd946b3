/*
 * Decides at login time whether to show the biometric prompt. It stores the loaded ciphertext in
 * connectivityChecker, clears the secret and saves a disabled setting if the device can't
 * authenticate, and otherwise shows the prompt only when biometric login is allowed and a
 * ciphertext exists.
 */
package account.navigation

import androidx.biometric.BiometricManager
import app.model.serial.BiometricUserSettingData
import app.util6.SheetDragCallback
import kotlinx.coroutines.flow.first

class BiometricPromptContinuation(private val viewModel: LoginScreen) {
  suspend fun run() {
    // Load the stored biometric ciphertext (if any)
    viewModel.connectivityChecker = viewModel.cryptographyManager.getBiometricCiphertext()
    // Biometric authentication is not available
    if(BiometricManager.from(viewModel.loginFragmentDelegate.context()).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
      viewModel.cryptographyManager.clearBiometricSecret()
      viewModel.loginFragmentDelegate.viewModel().update(BiometricUserSettingData(false, false, null))
    } else {
      // first() suspends until biometricLoginAllowed emits a value; the prompt is built with
      // decryptServerTokenFromStorage as its callback.
      if (viewModel.loginFragmentDelegate.viewModel().biometricLoginAllowed.first()
        && viewModel.connectivityChecker != null) {
        // Ask for Passcode/Fingerprint
        viewModel.biometricPrompt = SheetDragCallback.createBiometricPrompt(
          viewModel.loginFragmentDelegate.fragment, null, viewModel::decryptServerTokenFromStorage
        )
        viewModel.biometricPrompt.h(
          SheetDragCallback.createPromptInfo(viewModel.loginFragmentDelegate.activity)
        )
      }
    }
  }
}
