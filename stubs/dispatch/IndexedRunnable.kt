// Stands in for the Snowplow tracker's merged emitter runnable (dispatch.IndexedRunnable): kind 19
// hands a payload to the emitter, which keeps it for sending.
package dispatch

import tracking.TrackerEmitter

class IndexedRunnable(private val kind: Int, private val owner: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        if (kind == 19) {
            val emitter = owner as TrackerEmitter
            synchronized(emitter.payloads) { emitter.payloads.add(argument) }
        }
    }
}
