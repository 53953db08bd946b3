// Stands in for Crashlytics' SettingsController under the obfuscated name M7.a0_2: a the context, b
// the settings request, c the settings parser, e the cached-settings file, f the settings call, h the
// settings in force, i the task source of the awaited settings; r logs a settings JSON with a prefix.
@file:Suppress("ClassName")

package M7

import android.util.Log
import org.json.JSONObject

open class a0_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null

    companion object {
        /** logSettings(message, json) */
        @JvmStatic
        fun r(message: String, json: JSONObject) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", message + json, null)
        }
    }
}
