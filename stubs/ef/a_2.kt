// Stand-in for Snowplow's tracker controller under its obfuscated name ef.a_2: b its service
// provider, J2() the tracker, trackingId() the user id the events are sent for (also under the
// name app.tracking.TrackingIdProvider).
package ef

class a_2(@JvmField val b: Any) {
    fun J2(): if_.Tracker = (b as if_.m_2).tracker()

    fun trackingId(): String? = (b as if_.m_2).c().a["uid"] as String?
}
