// Stands in for the Snowplow tracker's Event and AbstractSelfDescribing under the names the state
// manager copy (app.binding.EventDispatcher) uses: TrackerEvent is the event base (of.c_2), SaveEvent
// an event given by its schema.
package app.tracking

typealias TrackerEvent = of.c_2

abstract class SaveEvent : of.c_2() {
    /** The event's schema, the key its state machines are registered under. */
    abstract fun schema(): String
}
