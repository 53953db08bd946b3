// Stand-in for Optimizely's event-dispatch request holder (events.EventRequest).
package events

class EventRequest {
    @JvmField
    var source: Any? = null

    @JvmField
    var event: Any? = null
}
