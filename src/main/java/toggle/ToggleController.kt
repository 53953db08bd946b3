package toggle

import android.widget.Checkable
import togglestate.ToggleState

/** Keeps a switch view showing the latest state it was given. */
class ToggleController(@JvmField val toggleView: Checkable) {
    /** The state last shown; null before the first. */
    var lastState: ToggleState? = null
}
