// Stands in for kotlinx.coroutines' ProducerScope and its SendChannel under the names the copied
// WorkManager constraint listener (app.dispatch2.ViewBinder) uses: TimelineContinuation is the
// producer scope a callbackFlow hands its listener, Event the scope seen as its channel, and
// DependencyKey.publish the channel's trySend.
package timeline

import kotlinx.coroutines.channels.ProducerScope

interface DependencyKey {
    fun publish(value: Any?)
}

interface TimelineContinuation

interface Event : DependencyKey, TimelineContinuation

/** A callbackFlow's producer scope as the listener sees it: publish sends without suspending. */
class ProducerEvent(@JvmField val scope: ProducerScope<Any?>) : Event {
    override fun publish(value: Any?) {
        scope.trySend(value)
    }
}
