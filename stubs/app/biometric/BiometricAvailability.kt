// Stand-in name (app.biometric.BiometricAvailability) for androidx.biometric's BiometricManager
// (stubs/androidx/biometric/BiometricManager.java): from(context).status() is canAuthenticate()
// (0 = BIOMETRIC_SUCCESS).
package app.biometric

import android.content.Context
import androidx.biometric.BiometricManager

class BiometricAvailability private constructor(private val manager: BiometricManager) {
    fun status(): Int = manager.canAuthenticate()

    companion object {
        @JvmStatic
        fun from(context: Context): BiometricAvailability = BiometricAvailability(BiometricManager.from(context))
    }
}
