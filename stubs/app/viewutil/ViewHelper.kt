// Stand-in for Material's ViewUtils.isLayoutRtl under the name app.ui.TypedHolder calls.
package app.viewutil

import android.view.View

object ViewHelper {
    @JvmStatic
    fun isLayoutRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
