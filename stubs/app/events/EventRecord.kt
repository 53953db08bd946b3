// Stand-in for a library's event record that app.coordinator.TypedHolder hands to a listener on its
// Handler (only as a type).
package app.events

interface EventRecord
