// Stand-in for Hilt's FragmentGetContextFix under the name flags.ContextFixFlags.
package flags

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

object ContextFixFlags {
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
