// Stand-ins for Firebase transport's Uploader (scheduling.MetricsUploader), WorkInitializer and the
// WorkScheduler it hands contexts to; the scheduler keeps what it is asked to schedule.
package scheduling

import persistence.SqliteEventStore
import runtime.DeliveryContext

class MetricsUploader(val eventStore: SqliteEventStore)

class WorkInitializer(val eventStore: SqliteEventStore, val scheduler: WorkScheduler)

open class WorkScheduler {
    val scheduled = ArrayList<DeliveryContext>()

    open fun schedule(context: DeliveryContext, attemptNumber: Int, force: Boolean) {
        scheduled.add(context)
    }
}
