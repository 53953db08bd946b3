// Stand-in for the Snowplow tracker's Emitter: nothing is sent here.
package delivery

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

open class EventEmitter {
    /** Set while an emission runs (the app.tracker name's emit task reads it). */
    @JvmField val isRunning = AtomicBoolean(false)
    @JvmField val pendingBatch = AtomicReference<Any?>(null)
    @JvmField val tag: String = "Emitter"
    open fun prepare() {}
    /** Sends [batch]; nothing is sent here, so the emission ends at once. */
    open fun emit(batch: Any?) { isRunning.set(false) }
}
