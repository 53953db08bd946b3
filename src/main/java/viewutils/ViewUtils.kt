package viewutils

import android.view.View

object ViewUtils {
    /**
     * Shows the view when [visible]; otherwise hides it, taking it out of the layout (GONE) when
     * [gone], or keeping its space (INVISIBLE).
     */
    @JvmStatic
    fun updateVisibility(view: View, visible: Boolean, gone: Boolean) {
        view.visibility = when {
            visible -> View.VISIBLE
            gone -> View.GONE
            else -> View.INVISIBLE
        }
    }
}
