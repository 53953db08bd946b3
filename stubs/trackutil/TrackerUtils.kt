// Stands in for the Snowplow tracker's Util helpers (trackutil.TrackerUtils).
package trackutil

object TrackerUtils {
    /** Puts [value] under [key] unless it is null or an empty string. */
    @JvmStatic
    fun addToMap(key: String, value: Any?, map: MutableMap<String, Any?>) {
        if (value == null || (value is String && value.isEmpty())) return
        map[key] = value
    }

    /** True when [map] holds every one of [keys]. */
    @JvmStatic
    fun mapHasKeys(map: Map<String, Any?>, vararg keys: String): Boolean = keys.all { map.containsKey(it) }

    /** The URL cut to the 1024 characters the collector keeps. */
    @JvmStatic
    fun truncateUrl(url: String?): String? = url?.let { if (it.length > 1024) it.substring(0, 1024) else it }
}
