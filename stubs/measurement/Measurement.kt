// Stand-in for Play services measurement internals: the persisted-config host (its SharedPreferences,
// service and logger), the service's config with its feature flags, and the flag for array bundle values.
package measurement

import android.content.SharedPreferences
import android.util.Log

class MeasurementFlags private constructor(@JvmField val name: String, @JvmField val defaultValue: Boolean) {
    companion object {
        @JvmField val ARRAY_VALUES = MeasurementFlags("measurement.persisted_bundle_array_values", false)
    }
}

class MeasurementConfig {
    private val overrides = HashMap<String, Boolean>()

    fun setFlag(flag: MeasurementFlags, enabled: Boolean) { overrides[flag.name] = enabled }

    fun isFlagEnabled(appId: String?, flag: MeasurementFlags): Boolean = overrides[flag.name] ?: flag.defaultValue
}

class MeasurementService(@JvmField val config: MeasurementConfig = MeasurementConfig())

class MeasurementLog(private val level: Int) {
    fun log(message: String) { Log.println(level, "FA", message) }
    fun logValue(value: Any?, message: String) { Log.println(level, "FA", "$message: $value") }
}

class MeasurementLogger {
    @JvmField val error = MeasurementLog(Log.ERROR)
}

open class PrefsHost(private val sharedPreferences: SharedPreferences, @JvmField val service: Any?) {
    private val logger = MeasurementLogger()
    fun prefs(): SharedPreferences = sharedPreferences
    fun logger(): MeasurementLogger = logger
}
