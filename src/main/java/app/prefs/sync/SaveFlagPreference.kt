/*
 * Writes the given boolean to the key the caller supplies, inside a preferences edit.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun MutablePreferences.SaveFlagPreference(preferenceKey: Preferences.Key<Boolean>, flag: Boolean) {
    set(preferenceKey, flag)
}
