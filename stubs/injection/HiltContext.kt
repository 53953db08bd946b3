// Stand-ins for Hilt's generated-fragment helpers under the names the calendar list uses:
// HiltContextWrapper is ViewComponentManager.FragmentContextWrapper, ComponentManager.findActivity is
// FragmentComponentManager.findActivity.
package injection

import android.app.Activity
import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager

typealias HiltContextWrapper = dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

object ComponentManager {
    @JvmStatic
    fun findActivity(context: Context): Activity = FragmentComponentManager.findActivity(context)
}
