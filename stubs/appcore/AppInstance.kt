// Stands in for FirebaseApp's members the App Check debug store reads, under the name
// appcore.AppInstance (the FirebaseApp stand-in).
package appcore

import com.google.firebase.FirebaseApp

typealias AppInstance = FirebaseApp

/** FirebaseApp.checkNotDeleted: the stand-in app is never deleted. */
fun FirebaseApp.checkNotDeleted() {}

/** FirebaseApp.getPersistenceKey: the app's name, base64url-encoded. */
fun FirebaseApp.getPersistenceKey(): String =
    android.util.Base64.encodeToString(name.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
