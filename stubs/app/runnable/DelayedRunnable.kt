// Stand-in for a library's merged runnable (kind 23: hand a response's value to its holder; kind 24:
// hand a background call's result to its ResultHolder on the handler's thread), under the name
// app.process.DualSlotHolder and the app.dispatch tasks build.
package app.runnable

import app.async.ResultHolder

class DelayedRunnable(val kind: Int, val holder: Any?, val value: Any?) : Runnable {
    override fun run() {
        if (kind == 24) (holder as ResultHolder?)?.result = value
    }
}
