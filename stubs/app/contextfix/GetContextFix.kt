// Stand-in for Hilt's FragmentGetContextFix under the name app.contextfix.GetContextFix.
package app.contextfix

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

object GetContextFix {
    @JvmStatic
    fun isDisabled(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
