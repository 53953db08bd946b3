// Stand-ins for Hilt's generated-fragment helpers under the names the learn and account bases import
// them by (app.hilt): HiltContextWrapper is ViewComponentManager.FragmentContextWrapper,
// ComponentManager.findActivity is FragmentComponentManager.findActivity.
package app.hilt

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager

class HiltContextWrapper : ViewComponentManager.FragmentContextWrapper {
    constructor(base: Context?, fragment: Any) : super(base, fragment)
    constructor(baseInflater: LayoutInflater, fragment: Any) : super(baseInflater, fragment)
}

object ComponentManager {
    @JvmStatic
    fun findActivity(context: Context): Activity = FragmentComponentManager.findActivity(context)

    /** [findActivity] under the name the account screens' Hilt bases call it by. */
    @JvmStatic
    fun getActivity(context: Context): Activity = findActivity(context)
}
