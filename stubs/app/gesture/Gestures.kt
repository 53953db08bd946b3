// Stands in for a Compose pointer-input host and its event under the names app.gesture.GestureHost (the
// callback it hands each event to) and app.gesture.GestureEvent.
package app.gesture

class GestureEvent(val data: Any? = null)

class GestureHost(val onEvent: (GestureEvent) -> Unit)
