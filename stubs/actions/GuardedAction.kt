// Stand-in for Firebase transport's merged method-reference lambda (actions.GuardedAction) the
// uploader hands its guard: kind 25 is the event store's cleanUp, which the store stand-in has not.
package actions

import sync.GuardedWork

class GuardedAction(@JvmField val kind: Int, @JvmField val target: Any?) : GuardedWork {
    override fun execute(): Any? = null
}
