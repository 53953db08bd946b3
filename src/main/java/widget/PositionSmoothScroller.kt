package widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls a list so that the target item lands at the top. */
class PositionSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
