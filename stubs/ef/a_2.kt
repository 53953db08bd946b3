// Stand-in for Snowplow's tracker controller under its obfuscated name ef.a_2: b its service
// provider, J2() the tracker.
package ef

class a_2(@JvmField val b: Any) {
    fun J2(): if_.Tracker = (b as if_.m_2).tracker()
}
