// Stands in for the selection library's default OnDragInitiatedListener (kind 23: declines drags).
package app.drag

class DragStartListener(@JvmField val kind: Int)
