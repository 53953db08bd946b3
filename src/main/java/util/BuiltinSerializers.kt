package util

import android.view.View
import views.setVisible as showView

/**
 * The view helpers in the static form the search result handler calls them by
 * (util.BuiltinSerializers.setVisible).
 */
object BuiltinSerializers {
    /** Shows [view], or hides it: GONE when [gone], else INVISIBLE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, gone: Boolean) = view.showView(visible, gone)
}
