// Stand-in for ActivityRecreator's two posted lambdas (a merged runnable under the name app.deferred.DeferredTask).
package app.deferred

import android.app.Application
import androidx.core.app.c_2

/** Kind 25 hands the recreated token to the callbacks; kind 26 unregisters the callbacks from the application. */
class DeferredTask(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            25 -> (first as c_2).a = second
            26 -> (first as Application).unregisterActivityLifecycleCallbacks(second as Application.ActivityLifecycleCallbacks)
        }
    }
}
