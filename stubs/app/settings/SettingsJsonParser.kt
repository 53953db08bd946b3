// Stands in for Crashlytics' SettingsJsonParser under the name the settings controller copy
// (app.binding.EventDispatcher) uses: parse(json) builds the settings (app.cache.policy.CachedResult)
// by the json's settings_version: version 3 from the json's fields, any other the defaults. The
// expiry is script.ops.X_2's (the same library class under its obfuscated name): expires_at, else now
// plus cache_duration seconds.
package app.settings

import app.cache.metadata.CacheMetadata
import app.cache.payload.CachePayload
import app.cache.policy.CachedResult
import org.json.JSONObject
import script.ops.X_2

class SettingsJsonParser(private val clock: () -> Long = System::currentTimeMillis) : X_2(clock) {
    fun parse(json: JSONObject): CachedResult {
        // A json without settings_version throws JSONException, as the library's parser does.
        val version = json.getInt("settings_version")
        if (version != 3) {
            return CachedResult(
                clock() + 3600 * 1000L,
                CachePayload(8, 4),
                CacheMetadata(true, false, false),
                10.0,
                1.2,
                60,
            )
        }
        val session = if (json.has("session")) json.getJSONObject("session") else JSONObject()
        val features = json.getJSONObject("features")
        return CachedResult(
            f(json).c,
            CachePayload(session.optInt("max_custom_exception_events", 8), 4),
            CacheMetadata(
                features.optBoolean("collect_reports", true),
                features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false),
            ),
            json.optDouble("on_demand_upload_rate_per_minute", 10.0),
            json.optDouble("on_demand_backoff_base", 1.2),
            json.optInt("on_demand_backoff_step_duration_seconds", 60),
        )
    }
}
