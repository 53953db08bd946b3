// Stands in for WorkManager's Logger and PackageManagerHelper (app.work.WorkLogger,
// ComponentEnabler): debug lines go to logcat; a component is enabled or disabled through the
// package manager.
package app.work

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

class WorkLogger private constructor() {
    fun debug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    companion object {
        private val instance = WorkLogger()

        @JvmStatic
        fun get(): WorkLogger = instance

        @JvmStatic
        fun tagWithPrefix(tag: String): String = androidx.work.Logger.tagWithPrefix(tag)
    }
}

object ComponentEnabler {
    @JvmStatic
    fun setComponentEnabled(context: Context?, component: Class<*>, enabled: Boolean) {
        if (context == null) return
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, component.name),
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP,
        )
    }
}
