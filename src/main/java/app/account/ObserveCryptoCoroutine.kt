/*
 * Each time the fragment reaches STARTED, reads the stored biometric ciphertext and attaches a
 * MeCryptoStateObserver holding it to the biometric settings through
 * SheetDragCallback.observeOnce. The call suspends until the lifecycle is destroyed.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.model.serial.CiphertextWrapper
import app.util6.SheetDragCallback
import com.elvalin.magic.view.me.MeMainFragment

suspend fun observeCrypto(fragment: MeMainFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val state: CiphertextWrapper? = fragment.cryptographyManager.getBiometricCiphertext()
        val settings = fragment.accountViewModel.biometricSettings
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        SheetDragCallback.observeOnce(settings, viewLifecycleOwner, MeCryptoStateObserver(fragment, state))
    }
}
