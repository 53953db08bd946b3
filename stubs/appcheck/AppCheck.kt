// Stands in for Firebase App Check's internals (not served) under the names the copied code uses:
// AppCheckImpl (DefaultFirebaseAppCheck, its token storage in storageHelper), AppCheckLogger (the
// log tag), StoredTokenType and AppCheckTokenImpl (DefaultAppCheckToken with its claim readers).
package appcheck

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Provider

/** The stored-token helper: the App Check preferences file of one app (by its persistence key). */
class StorageHelper(context: Context, persistenceKey: String) {
    val preferences: Provider<SharedPreferences> = Provider {
        context.getSharedPreferences("com.google.firebase.appcheck.store.$persistenceKey", 0)
    }
}

class AppCheckImpl(val storageHelper: StorageHelper) {
    /** The token kept in memory (the one read back from storage at start, when there is one). */
    var cachedToken: AppCheckTokenImpl? = null
}

class AppCheckLogger(val tag: String) {
    companion object {
        @JvmField
        val DEFAULT = AppCheckLogger("FirebaseAppCheck")
    }
}

enum class StoredTokenType {
    DEFAULT_APP_CHECK_TOKEN,
    UNKNOWN_APP_CHECK_TOKEN,
}

/** An App Check token with its validity and issue time (milliseconds). */
class AppCheckTokenImpl(val token: String, val expiresInMillis: Long, val receivedAtTimestamp: Long) {
    companion object {
        /** The token from its stored JSON form (token, receivedAt, expiresIn); null when unreadable. */
        @JvmStatic
        fun fromRawToken(rawToken: String): AppCheckTokenImpl? = try {
            val json = org.json.JSONObject(rawToken)
            AppCheckTokenImpl(json.getString("token"), json.getLong("expiresIn"), json.getLong("receivedAt"))
        } catch (e: org.json.JSONException) {
            null
        }

        /** A numeric claim (seconds), 0 when absent. */
        @JvmStatic
        fun readLongClaim(name: String, claims: Map<String, Any?>): Long =
            (claims[name] as? Number)?.toLong() ?: 0L
    }
}
