// Stand-in for Firebase transport's TransportContext under the name the copied store tasks in
// app.home.deeplink use (events.LogEvent): the backend, its extras and the priority (the same class
// as runtime.DeliveryContext, a data class, so not a subclass of it).
package events

class LogEvent(
    @JvmField val backendName: String,
    @JvmField val extras: ByteArray?,
    @JvmField val priority: Int,
) {
    override fun equals(other: Any?): Boolean =
        other is LogEvent && other.backendName == backendName && other.priority == priority &&
            (other.extras?.contentEquals(extras) ?: (extras == null))

    override fun hashCode(): Int = (backendName.hashCode() * 31 + priority) * 31 + (extras?.contentHashCode() ?: 0)

    override fun toString(): String = "LogEvent($backendName, $priority)"
}
