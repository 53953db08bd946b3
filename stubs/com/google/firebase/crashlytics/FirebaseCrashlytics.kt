// Stand-in for Firebase Crashlytics: nothing is uploaded; logs, exceptions, keys and the collection
// switch are recorded under "firebase".
package com.google.firebase.crashlytics

import standin.VendorCalls

class FirebaseCrashlytics private constructor() {
    /**
     * Collection starts off here, whereas Crashlytics collects by default unless the manifest or a
     * call turns it off.
     */
    var collectionEnabled: Boolean = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
        VendorCalls.record("firebase", "crashlytics.setCollectionEnabled", enabled)
    }

    fun log(message: String) = VendorCalls.record("firebase", "crashlytics.log", message)

    fun recordException(throwable: Throwable) = VendorCalls.record("firebase", "crashlytics.recordException", throwable)

    fun setUserId(identifier: String) = VendorCalls.record("firebase", "crashlytics.setUserId", identifier)

    fun setCustomKey(key: String, value: String) = VendorCalls.record("firebase", "crashlytics.setCustomKey", key, value)
    fun setCustomKey(key: String, value: Boolean) = VendorCalls.record("firebase", "crashlytics.setCustomKey", key, value)
    fun setCustomKey(key: String, value: Int) = VendorCalls.record("firebase", "crashlytics.setCustomKey", key, value)
    fun setCustomKey(key: String, value: Long) = VendorCalls.record("firebase", "crashlytics.setCustomKey", key, value)
    fun setCustomKey(key: String, value: Double) = VendorCalls.record("firebase", "crashlytics.setCustomKey", key, value)

    companion object {
        // There is one instance for the process and no FirebaseApp is needed, whereas Crashlytics'
        // getInstance fails when the default app was never initialized.
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
