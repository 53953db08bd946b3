// Stands in for a Play services library's tracker of in-flight requests by key (each with its pending timeout), under the name app.core.ChannelConfig's completion listener removes from.
package app.requests

class RequestTracker {
    @JvmField val inFlight: MutableMap<String, Any?> = HashMap()
}
