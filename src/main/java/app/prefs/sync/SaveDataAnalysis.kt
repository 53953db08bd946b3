/*
 * Stores the data-analysis opt-in flag under a fixed boolean key within a preferences edit.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal suspend fun MutablePreferences.SaveDataAnalysis(enabled: Boolean) {
    set(booleanPreferencesKey("dataAnalysis"), enabled)
}
