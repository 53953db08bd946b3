package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Common property setter. */
internal suspend fun MutablePreferences.SaveBooleanPreference(preferenceKey: Preferences.Key<Boolean>, flag: Boolean) {
    set(preferenceKey, flag)
}
