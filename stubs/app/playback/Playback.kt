// Stands in for Media3 internals: PlaybackAdapter the analytics collector's player listener (collector: its player and MediaPeriodQueueTracker), PlayerImpl ExoPlayerImpl (getCurrentSnapshot: getCurrentTimeline), ProductCardBindingBase a MediaSourceEventListener.EventDispatcher (owner.eventCollector).
package app.playback

class PlaybackAdapter(@JvmField val collector: Collector) {
    class Collector(@JvmField val player: Any?, @JvmField val queueTracker: QueueTracker = QueueTracker())

    /** MediaPeriodQueueTracker: a_3 the period, b the queue, d the current, e the playing, f the reading period. */
    class QueueTracker {
        @JvmField var a_3: Any? = null
        @JvmField var b: Any? = null
        @JvmField var d: Any? = null
        @JvmField var e: Any? = null
        @JvmField var f: Any? = null

        /** updateMediaPeriodTimelines: nothing is tracked here. */
        fun I(timeline: Any?) {}
    }
}

open class PlayerImpl {
    open fun getCurrentSnapshot(): Any? = null
}

class ProductCardBindingBase(@JvmField val owner: Owner) {
    class Owner(@JvmField var eventCollector: Any?)
}
