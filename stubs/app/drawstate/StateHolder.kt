// Stands in for a Compose draw-state holder under the name app.imageloading.ImageRequestHandler
// reads and writes (its state's spacing, status, bounds and timestamp).
package app.drawstate

import app.drawing.Spacing
import ui.unit.Bounds
import ui.unit.LoadStatus

class StateHolder(val state: State) {
    class State(var spacing: Spacing, var status: LoadStatus, var bounds: Bounds, var timestamp: Long)
}
