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

    /**
     * Runs [action] on a tap of [view], but not again for a tap within half a second of the last
     * one it ran for (a double tap opens one page, not two).
     */
    @JvmStatic
    fun setOnSingleClickListener(view: View, action: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener { clicked ->
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - lastClick >= 500L) {
                lastClick = now
                action(clicked)
            }
        }
    }

    /** Takes [view] out of the layout (GONE). */
    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }
}
