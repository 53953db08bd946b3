// Stand-in for Firebase Installations (FirebaseInstallationsApi, FirebaseInstallations,
// InstallationTokenResult; also called as Md.InstallationsApi, Md.Installations and Md.a_2): an id
// made once per install and kept in the app's shared preferences; tokens are made locally.
package com.google.firebase.installations

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import standin.VendorCalls
import java.util.UUID

interface FirebaseInstallationsApi {
    /** getId() (Java), read as the property `id` by the Kotlin callers. */
    val id: Task<String>
    fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult>
    fun delete(): Task<Void>
}

/** The auth token result; [a] is the obfuscated name of the token field the code reads. */
class InstallationTokenResult(@JvmField val a: String, val tokenExpirationTimestamp: Long) {
    fun getToken(): String = a
}

class FirebaseInstallations(private val context: Context) : FirebaseInstallationsApi {
    private val prefs get() = context.getSharedPreferences("standin.firebase.installations", Context.MODE_PRIVATE)

    private fun storedId(): String = synchronized(this) {
        prefs.getString("fid", null) ?: UUID.randomUUID().toString().replace("-", "").take(22).also {
            prefs.edit().putString("fid", it).commit()
        }
    }

    override val id: Task<String>
        get() {
            val fid = storedId()
            VendorCalls.record("firebase", "installations.getId", fid)
            return Tasks.forResult(fid)
        }

    override fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> {
        VendorCalls.record("firebase", "installations.getToken", forceRefresh)
        return Tasks.forResult(InstallationTokenResult("token-" + storedId(), System.currentTimeMillis() + 7L * 24 * 3600 * 1000))
    }

    override fun delete(): Task<Void> {
        VendorCalls.record("firebase", "installations.delete")
        synchronized(this) { prefs.edit().remove("fid").commit() }
        return Tasks.forResult<Void?>(null) as Task<Void>
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseInstallations =
            com.google.firebase.FirebaseApp.getInstance().get(FirebaseInstallations::class.java)!!
    }
}
