// Stands in for Hilt's FragmentGetContextFix check under the name the Hilt-style fragment bases call it
// by (app.common.Dimension.isHiltCompatible): whether the fragment getContext fix is disabled.
package app.common

import android.content.Context

object Dimension {
    @JvmStatic
    fun isHiltCompatible(context: Context?): Boolean = flags.ContextFixFlags.isGetContextFixDisabled(context)
}
