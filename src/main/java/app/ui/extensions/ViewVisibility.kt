package app.ui.extensions

import android.view.View

/**
 * Shows the view when [visible], otherwise takes it out of the layout (GONE). With [animate] the
 * change fades (a shown view fades in from transparent); without, it is immediate.
 */
fun View.visibleOrGone(visible: Boolean, animate: Boolean) {
    val target = if (visible) View.VISIBLE else View.GONE
    if (visibility == target) return
    animate().cancel()
    if (animate && visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).start()
    } else {
        alpha = 1f
        visibility = target
    }
}
