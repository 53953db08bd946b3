// Stands in for Firebase App Check's app-check instance (DefaultFirebaseAppCheck) under the
// obfuscated name BaseApplication uses (ed.ProviderRegistry): the app it belongs to and the
// attestation provider installed on it (what installAppCheckProviderFactory sets).
package ed

import com.google.firebase.FirebaseApp

class ProviderRegistry(val app: FirebaseApp) {
    var provider: Any? = null
}
