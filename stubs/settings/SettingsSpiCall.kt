// Stands in for Crashlytics' DefaultSettingsSpiCall under the obfuscated name settings.n_2: b the
// settings url; c(request) its query parameters, a(request, settings) the request headers, d(response)
// the settings JSON of a successful answer (null otherwise). settings.k_2 is Media3's
// DefaultExtractorInput as the ID3 peeker uses it: c peekFully, g advancePeekPosition, f the peek
// position.
@file:Suppress("ClassName")

package settings

import E4.m_2
import android.util.Log
import org.json.JSONException
import org.json.JSONObject

class n_2(@JvmField val b: String) {
    fun d(response: m_2.Response): JSONObject? {
        val code = response.a
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            return try {
                JSONObject(response.b ?: return null)
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from $b", e)
                null
            }
        }
        Log.e("FirebaseCrashlytics", "Settings request failed; (status: $code) from $b", null)
        return null
    }

    companion object {
        @JvmStatic
        fun c(request: wd.d_2): HashMap<String, String> {
            val params = HashMap<String, String>()
            params["build_version"] = request.e
            params["display_version"] = request.g
            params["source"] = request.h.toString()
            if (request.f.isNotEmpty()) params["instance"] = request.f
            return params
        }

        @JvmStatic
        fun a(request: m_2, settings: wd.d_2) {
            val headers = request.d
            headers["X-CRASHLYTICS-GOOGLE-APP-ID"] = settings.a
            headers["X-CRASHLYTICS-API-CLIENT-TYPE"] = "android"
            headers["X-CRASHLYTICS-API-CLIENT-VERSION"] = "18.6.2"
            headers["Accept"] = "application/json"
            headers["X-CRASHLYTICS-DEVICE-MODEL"] = settings.b
            headers["X-CRASHLYTICS-OS-BUILD-VERSION"] = settings.c
            headers["X-CRASHLYTICS-OS-DISPLAY-VERSION"] = settings.d
            headers["X-CRASHLYTICS-INSTALLATION-ID"] = settings.f
        }
    }
}

interface k_2 {
    /** peekFully(target, offset, length, allowEndOfInput) */
    fun c(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    /** advancePeekPosition(length, allowEndOfInput) */
    fun g(length: Int, allowEndOfInput: Boolean): Boolean

    /** The peek position (resetPeekPosition sets it to 0). */
    var f: Int
}
