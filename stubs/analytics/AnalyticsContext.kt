// Stands in for Google Analytics' service context and its monitor (the obfuscated zzap / zzci) under
// the names the code uses: the context's monitor, the check that it was created, and the monitor's
// warning call (to android.util.Log).
package analytics

import android.util.Log

class AnalyticsContext(val monitor: Any?) {
    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            checkNotNull(component) { "Analytics service not created/initialized" }
        }
    }
}

class AnalyticsMonitor {
    fun warn(message: String, arg: Any?) {
        Log.w("GAv4", "$message: $arg")
    }
}
