// Stand-in for the Optimizely SDK's OptimizelyUserContext: decisions come from the settings file
// beside this stand-in (stubs/com/optimizely/optimizely-flags.json, or the file the system property
// "standin.optimizely.settings" names), read again at each decision so a run can turn flags (kill
// switch, forced upgrade, in-app messages, ...). Attributes, decisions and tracked events are
// recorded under "optimizely".
package com.optimizely.ab

import com.optimizely.ab.optimizelydecision.OptimizelyDecideOption
import com.optimizely.ab.optimizelydecision.OptimizelyDecision
import com.optimizely.ab.optimizelyjson.OptimizelyJSON
import org.json.JSONObject
import standin.VendorCalls

class OptimizelyUserContext @JvmOverloads constructor(
    val userId: String,
    attributes: Map<String, Any?> = emptyMap(),
) {
    private val attrs = LinkedHashMap(attributes)

    val attributes: Map<String, Any?> get() = synchronized(attrs) { LinkedHashMap(attrs) }

    fun setAttribute(key: String, value: Any?) {
        synchronized(attrs) { attrs[key] = value }
        VendorCalls.record("optimizely", "setAttribute", key, value)
    }

    fun decide(key: String): OptimizelyDecision = decide(key, emptyList())

    fun decide(key: String, options: List<OptimizelyDecideOption>): OptimizelyDecision = decideForKeys(listOf(key), options).getValue(key)

    fun decideForKeys(keys: List<String>): Map<String, OptimizelyDecision> = decideForKeys(keys, emptyList())

    fun decideForKeys(keys: List<String>, options: List<OptimizelyDecideOption>): Map<String, OptimizelyDecision> {
        val flags = settings().optJSONObject("flags") ?: JSONObject()
        val result = LinkedHashMap<String, OptimizelyDecision>()
        for (key in keys) {
            val flag = flags.optJSONObject(key)
            val enabled = flag?.optBoolean("enabled", false) ?: false
            if (OptimizelyDecideOption.ENABLED_FLAGS_ONLY in options && !enabled) continue
            val variables = if (OptimizelyDecideOption.EXCLUDE_VARIABLES in options) JSONObject() else flag?.optJSONObject("variables") ?: JSONObject()
            // Reasons stay empty here even with INCLUDE_REASONS, no decision event is sent, and a
            // key missing from the settings gives variation "off" or "on" with no reasons, unlike
            // the Optimizely SDK, which gives an unknown flag a null variation key and an error
            // reason.
            result[key] = OptimizelyDecision(
                flag?.optString("variationKey")?.takeIf { it.isNotEmpty() } ?: if (enabled) "on" else "off",
                enabled, OptimizelyJSON(variables), flag?.optString("ruleKey")?.takeIf { it.isNotEmpty() }, key, emptyList(),
            )
        }
        VendorCalls.record("optimizely", "decide", keys.toList(), result.mapValues { it.value.enabled })
        return result
    }

    fun decideAll(): Map<String, OptimizelyDecision> =
        decideForKeys((settings().optJSONObject("flags") ?: JSONObject()).keys().asSequence().toList())

    /**
     * Only recorded here; the SDK also sends a conversion event.
     */
    @JvmOverloads
    fun trackEvent(eventName: String, eventTags: Map<String, *> = emptyMap<String, Any>()) {
        VendorCalls.record("optimizely", "trackEvent", eventName, eventTags.toMap(), userId)
    }

    private fun settings(): JSONObject {
        val file = VendorCalls.dataFile("standin.optimizely.settings", "com/optimizely/optimizely-flags.json") ?: return JSONObject()
        return JSONObject(file.readText())
    }
}
