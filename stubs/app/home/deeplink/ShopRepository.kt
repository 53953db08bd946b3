// Stand-in for Firebase transport's Uploader under the name app.home.deeplink.HomeDeepLinkTask's
// kind 0 (the uploader's upload runnable) uses: the context, the event store, the synchronization
// guard, the work scheduler, and logAndUpdateState (no upload runs here: it does nothing).
package app.home.deeplink

import android.content.Context
import events.LogEvent
import sync.GuardedWork

class ShopRepository(
    @JvmField val context: Context,
    @JvmField val eventStore: Any?,
    @JvmField val guard: Guard,
    @JvmField val workScheduler: Scheduler,
) {
    /** SynchronizationGuard: runs the work at once. */
    fun interface Guard {
        fun runCriticalSection(work: GuardedWork): Any?
    }

    /** WorkScheduler: keeps what it is asked to schedule. */
    open class Scheduler {
        val scheduled = ArrayList<Pair<LogEvent, Int>>()

        open fun schedule(event: LogEvent, attempt: Int, force: Boolean) {
            scheduled.add(event to attempt)
        }
    }

    fun logAndUpdateState(event: LogEvent, attempt: Int) {}
}
