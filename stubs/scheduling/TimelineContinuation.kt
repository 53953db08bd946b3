// Stand-in for Firebase transport's uploader lambda (scheduling.TimelineContinuation) run under the
// guard when no network is up: it schedules the context's next attempt with the work scheduler.
package scheduling

import app.home.deeplink.ShopRepository
import events.LogEvent
import sync.GuardedWork

class TimelineContinuation(
    @JvmField val repository: ShopRepository,
    @JvmField val event: LogEvent,
    @JvmField val attempt: Int,
) : GuardedWork {
    override fun execute(): Any? {
        repository.workScheduler.schedule(event, attempt + 1, false)
        return null
    }
}
