/*
 * Serializes a ThemeSuccess value to JSON with the repository's serializer and stores the text
 * under the given string key.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.content.ThemeSuccess

/** Stores [profile] as JSON under [preferenceKey]. */
internal suspend fun MutablePreferences.SaveSerializedProfile(
    preferenceKey: Preferences.Key<String>,
    repository: SettingsRepository,
    profile: ThemeSuccess
) {
    // If encoding throws, the key is not written and keeps its earlier value.
    val serialized = repository.json.value.encodeToString(ThemeSuccess.serializer(), profile)
    set(preferenceKey, serialized)
}
