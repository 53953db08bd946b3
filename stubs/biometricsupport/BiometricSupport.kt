// Stand-in name (biometricsupport.BiometricSupport) for androidx.biometric's BiometricManager
// (stubs/androidx/biometric/BiometricManager.java): from(context).canAuthenticate().
package biometricsupport

typealias BiometricSupport = androidx.biometric.BiometricManager
