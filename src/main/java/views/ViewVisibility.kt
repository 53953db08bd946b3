package views

import android.view.View

/**
 * Shows the view, or hides it: GONE when [gone], else INVISIBLE.
 */
fun View.setVisible(visible: Boolean, gone: Boolean) {
    visibility = if (visible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
}
