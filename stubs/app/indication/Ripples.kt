// Stand-in for Compose Material's ripple nodes as the code names them (app.indication): DecisionState
// the Android ripple node (its view, colour and alpha providers, the ripple container it attaches),
// Holder the common ripple node (presses queued until it is sized, its state layer), HostContainers
// the ripple container and RippleTracker the ripple host a press starts. No ripple is drawn under
// Robolectric: the nodes keep their state and the trackers whether they run.
package app.indication

import android.view.View
import androidx.compose.foundation.interaction.PressInteraction
import app.layers.InteractionLayer
import kotlinx.coroutines.flow.MutableStateFlow

/** What the alpha provider gives: the ripple's durations. */
class RippleValues(val durations: Any?)

/** What the dimension provider gives: the ripple's size. */
class RippleDimension(val dimension: Any?)

class RippleTracker {
    var running = false
        private set

    fun start(
        event: PressInteraction.Press,
        topLayoutListener: Any?,
        topVariantListener: Any?,
        radius: Float,
        remainingDurations: Any?,
        remainingDimension: Any?,
        timestampListener: Any?,
    ) {
        running = true
    }

    fun stop() {
        running = false
    }
}

class HostContainers private constructor(val view: View) {
    private val hosts = HashMap<Any, RippleTracker>()

    /** The tracker of [node], made on first use. */
    fun hostFor(node: Any): RippleTracker = hosts.getOrPut(node) { RippleTracker() }

    companion object {
        @JvmStatic
        fun attach(view: View): HostContainers = HostContainers(view)
    }
}

class DecisionState(
    val view: View,
    val bounded: Boolean,
    val radius: Float,
    val topLayoutListener: Any?,
    val topVariantListener: Any?,
    val valuesProvider: androidx.compose.runtime.State<RippleValues>,
    val dimensionProvider: androidx.compose.runtime.State<RippleDimension>,
    val timestampListenerFlow: Any?,
    val layer: InteractionLayer,
) {
    var container: HostContainers? = null
    val trackerState = MutableStateFlow<RippleTracker?>(null)
}

class Holder(val bounded: Boolean, val alpha: Any?) {
    var isSized = false
    val pending = ArrayList<PressInteraction>()
    val presses = ArrayList<PressInteraction>()
    var layer: InteractionLayer? = null

    fun addPress(press: PressInteraction) {
        presses.add(press)
    }
}
