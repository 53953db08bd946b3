// Stand-in name (biometrichost.BiometricHost) for what androidx.biometric's BiometricManager.from
// takes: the Context (the biometric steps hand in their Hilt context wrapper).
package biometrichost

typealias BiometricHost = android.content.Context
