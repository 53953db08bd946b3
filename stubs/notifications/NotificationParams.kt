// Stand-in for Firebase Cloud Messaging's NotificationParams under the alias package
// notifications: a message's data bundle read by notification key ("gcm.n.x", also under the old
// "gcm.notification.x" prefix), with the localized-text lookup (key_loc_key / key_loc_args).
package notifications

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import org.json.JSONArray
import org.json.JSONException

class NotificationParams(@JvmField val data: Bundle) {
    private fun userFriendly(key: String) = userFriendlyKey(key)

    fun getString(key: String): String? {
        var value = data.getString(key)
        if (value == null && key.startsWith("gcm.n.")) value = data.getString(key.replace("gcm.n.", "gcm.notification."))
        return value
    }

    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        return "1" == value || value.toBoolean()
    }

    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (value.isNullOrEmpty()) return null
        return try {
            value.toInt()
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "Couldn't parse value of ${userFriendly(key)}($value) into an int")
            null
        }
    }

    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        if (value.isNullOrEmpty()) return null
        return try {
            JSONArray(value)
        } catch (e: JSONException) {
            Log.w("NotificationParams", "Malformed JSON for key ${userFriendly(key)}: $value, falling back to default")
            null
        }
    }

    /** The text under [key], or the string resource its _loc_key names formatted with its _loc_args. */
    fun getLocalizationAwareString(resources: Resources, packageName: String, key: String): String? {
        val text = getString(key)
        if (!text.isNullOrEmpty()) return text
        val locKey = getString(key + "_loc_key")
        if (locKey.isNullOrEmpty()) return null
        val id = resources.getIdentifier(locKey, "string", packageName)
        if (id == 0) {
            Log.w("NotificationParams", "${userFriendly(key + "_loc_key")} resource not found: $key Default value will be used.")
            return null
        }
        val args = getJSONArray(key + "_loc_args") ?: return resources.getString(id)
        val formatArgs = Array<Any?>(args.length()) { args.optString(it) }
        return resources.getString(id, *formatArgs)
    }

    /** The analytics keys ("google.c.a.") of the message, for the notification's intents. */
    fun paramsForAnalyticsIntent(): Bundle {
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") bundle.remove(key)
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun userFriendlyKey(key: String): String = if (key.startsWith("gcm.n.")) key.substring(6) else key
    }
}
