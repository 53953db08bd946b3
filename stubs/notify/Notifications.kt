// Stand-in for the Snowplow tracker's NotificationCenter: posts are recorded, nobody listens.
package notify

object Notifications {
    @JvmField val posted: MutableList<Pair<String, Map<String, Any?>>> = ArrayList()

    @JvmStatic fun post(name: String, data: Map<String, Any?>) {
        posted.add(name to data)
    }
}
