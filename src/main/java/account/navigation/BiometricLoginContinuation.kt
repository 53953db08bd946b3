/*
 * Completes a biometric login by decrypting the stored ciphertext with "biometricSecretKey" and
 * its saved IV, decoding the UTF-8 JSON into user credentials and submitting a login with them.
 * The login result is observed on the fragment's view lifecycle and handed to LoginResultHandler
 * with a biometric source.
 */
package account.navigation

import app.callbacks.SwitchCallback as LoginResultHandler
import app.dispatch3.ObserverFunctionAdapter
import app.model.serial.BiometricUserData
import app.model.serial.CiphertextWrapper
import com.elvalin.magic.shop.data.Source
import logging.AppLogger
import java.nio.charset.Charset

class BiometricLoginContinuation(private val viewModel: LoginScreen, private val tokenData: CiphertextWrapper) {
  fun run() {
    val cipher = viewModel.cryptographyManager.cipherManager
      .createDecryptCipher("biometricSecretKey", tokenData.initializationVector)
    // doFinal throws if key, IV and data don't match, and that exception propagates to the caller
    // of run.
    val plaintext = cipher.doFinal(tokenData.ciphertext)
    val token = String(plaintext, Charset.forName("UTF-8"))
  
    // Decode the decrypted credentials
    val userData: BiometricUserData = viewModel.cryptographyManager.json.decodeFromString(BiometricUserData.serializer(), token)
  
    // Yields Source("biometric", "login"), which sets this path apart from the password login in
    // LoginActions.
    val source = "biometric".lowercase().let {
      Source(it, "login")
    }
  
    // Immediately login with pwd/password token
    val email = userData.userId
    val pwd = userData.pwd
    viewModel.loginFragmentDelegate.fragment.view
    AppLogger.debug("onClickLogin IN : $email")
    viewModel.trackLoginClick("login.submitted")
    viewModel.loginFragmentDelegate.viewModel().login(email, pwd)
      .observe(
        viewModel.loginFragmentDelegate.viewLifecycleOwner,
        ObserverFunctionAdapter(LoginResultHandler(2, viewModel, source), 0)
      )
  }
}
