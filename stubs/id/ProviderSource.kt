// Stands in for Firebase App Check's Play Integrity provider (PlayIntegrityAppCheckProvider) under
// the obfuscated name BaseApplication uses (id.ProviderSource): the attestation provider an app
// hands out by class. Play Integrity is a device service, so this one only holds its app.
package id

import com.google.firebase.FirebaseApp

class ProviderSource(val app: FirebaseApp)
