// Stands in for library names the tree keeps under script.ops: X_2 is Crashlytics' SettingsJsonParser
// (f(json) the settings, c their expiry time in milliseconds), x0_2 Tag Manager's custom evaluator (p
// evaluates a named function with its parameters), b0_2 the evaluator proxy holder (f the remote
// evaluator, an Eb.h_2), l0_2 Tag Manager's log (j an error).
@file:Suppress("ClassName")

package script.ops

import android.util.Log
import org.json.JSONObject

open class X_2(private val clock: () -> Long = System::currentTimeMillis) {
    /** The parsed settings: the JSON and when they expire (c). */
    class Settings(@JvmField val a: JSONObject, @JvmField val c: Long)

    fun f(json: JSONObject): Settings {
        val cacheDuration = json.optInt("cache_duration", 3600)
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else clock() + cacheDuration * 1000L
        return Settings(json, expiresAt)
    }
}

interface x0_2 {
    fun p(name: String, params: HashMap<String, Any>): Any?
}

open class b0_2(@JvmField val f: Any?)

object l0_2 {
    @JvmStatic
    fun j(message: String) {
        Log.e("GoogleTagManager", message)
    }
}
