// The tracker's self-describing event under the name app.events.SaveEvent: the same class as app.tracking.SaveEvent.
package app.events

typealias SaveEvent = app.tracking.SaveEvent
