// Stands in for Hilt's EntryPointAccessors under the name the compiled view-model factory uses
// (app.resolver.EntryPointResolver.fromActivity): the entry point of the application's component
// reached from an activity (what ActivityRetainedComponentManager asks for with the activity's context).
package app.resolver

import android.app.Activity
import dagger.hilt.EntryPoints

object EntryPointResolver {
    @JvmStatic
    fun <T> fromActivity(activity: Activity, entryPoint: Class<T>): T =
        EntryPoints.get(activity.applicationContext, entryPoint)
}
