/*
 * Encrypts a user name and secret for biometric login and stores the result. The cipher is set up
 * for encryption and the credentials are turned into JSON and encrypted as UTF-8 bytes. The
 * ciphertext and the cipher's IV are wrapped together and saved in shared preferences, and then
 * biometric settings are saved through the login view model's repository.
 */
package app.dispatch3

import app.model.serial.BiometricUserData
import app.model.serial.BiometricUserSettingData
import app.model.serial.CiphertextWrapper
import com.google.firebase.messaging.u_2
import kotlinx.coroutines.CoroutineScope
import java.nio.charset.Charset
import javax.crypto.Cipher

class EncryptAndStoreCredentials(
    private val viewModel: BiometricLoginViewModel,
    private val userName : String,
    private val secret : String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope : CoroutineScope) {
        val store = viewModel.cryptographyManager
        val keystoreCipher = store.keystoreCipher
        val cipher = keystoreCipher.cipher
        cipher.init(Cipher.ENCRYPT_MODE, keystoreCipher.getOrCreateKey("biometricSecretKey"))
        u_2(cipher)
        val userData = BiometricUserData(userName, secret)
        val plaintext = store.json.encodeToString(BiometricUserData.serializer(), userData)
        val charset = Charset.forName("UTF-8")
        val ciphertext = cipher.doFinal(plaintext.toByteArray(charset))
        // The IV is read after doFinal and kept beside the ciphertext, because decrypting needs
        // the same IV.
        val ciphertextWrapper = CiphertextWrapper(ciphertext, cipher.iv)
        // Store the encrypted credentials in SharedPreferences.
        val serialized = store.json.encodeToString(CiphertextWrapper.serializer(), ciphertextWrapper)
        val editor = store.sharedPreferences.edit()
        editor.putString("biometricCiphertext", serialized)
        // apply() writes to disk in the background, so the preference may reach disk after the
        // settings save below has started.
        editor.apply()

        // enable biometric settings in account settings screen
        viewModel.loginDelegate.loginViewModel().userDataStoreRepository.saveBiometricSettings(
            BiometricUserSettingData(
                true,
                true,
                false
            )
        )
    }
}
