package app.ui.extensions

import android.view.View

/** Shows the view, or removes it from the layout (GONE); [animate] asks for a fade where one runs. */
fun View.visibleOrGone(visible: Boolean, animate: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
