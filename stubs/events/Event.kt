// Stand-in for the Snowplow tracker's event base (core.event.Event): the entities sent with it.
package events

open class Event {
    @JvmField val entities: MutableList<Any?> = ArrayList()
}
