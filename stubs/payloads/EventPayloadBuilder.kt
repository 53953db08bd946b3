// Stands in for the Snowplow tracker's TrackerPayload (payloads.EventPayloadBuilder): the key-value
// map sent for one event; maps can be added flat or as JSON, base64url-encoded or not.
package payloads

import android.util.Base64
import org.json.JSONObject

class EventPayloadBuilder {
    val map = HashMap<String, Any?>()

    /** Adds [value] under [key]; a null or empty value is left out. */
    fun add(key: String, value: Any?) {
        if (value == null || (value is String && value.isEmpty())) return
        map[key] = value
    }

    fun addMap(values: Map<String, Any?>?) {
        values?.forEach { (key, value) -> add(key, value) }
    }

    /** [values] as JSON, under [encodedKey] base64url-encoded when [encode], else under [plainKey]. */
    fun addMapEncoded(values: Map<String, Any?>?, encode: Boolean, encodedKey: String, plainKey: String) {
        if (values == null) return
        val json = JSONObject(values).toString()
        if (encode) {
            add(encodedKey, Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        } else {
            add(plainKey, json)
        }
    }

    override fun toString(): String = JSONObject(map as Map<*, *>).toString()
}
