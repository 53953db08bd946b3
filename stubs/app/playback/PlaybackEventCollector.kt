// Stand-in for Media3's DefaultAnalyticsCollector (app.playback.PlaybackEventCollector) and its ListenerSet: events go to no listener here.
package app.playback

/** The merged event lambda a collector sends; kind names it. */
class EventAction(@JvmField val kind: Int)

/** ListenerSet: release drops the listeners. */
class PlaybackListeners {
    @JvmField val listeners = ArrayList<Any>()
    fun release() { listeners.clear() }
}

open class PlaybackEventCollector {
    @JvmField val listeners = PlaybackListeners()
    open fun createEventTime(): Any? = null
    open fun sendEvent(eventTime: Any?, eventFlag: Int, event: EventAction) {}
}
