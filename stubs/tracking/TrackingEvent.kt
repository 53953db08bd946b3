// Stands in for Snowplow's DeepLinkReceived event under the name the code gives it
// (tracking.TrackingEvent): the link's url and, when known, its referrer, sent under the
// deep_link_received schema.
package tracking

class TrackingEvent(@JvmField val url: String) : of.c_2() {
    var referrer: String? = null

    val schema: String get() = "iglu:com.snowplowanalytics.mobile/deep_link_received/jsonschema/1-0-0"

    override fun a(): Map<String, Any?> = linkedMapOf<String, Any?>("url" to url).apply { referrer?.let { put("referrer", it) } }

    override fun toString(): String = "DeepLinkReceived($url, referrer=$referrer)"
}
