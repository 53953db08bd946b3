package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** General flag setting sync command. */
internal suspend fun MutablePreferences.SaveFlagSetting(preferenceKey: Preferences.Key<Boolean>, enabled: Boolean) {
    set(preferenceKey, enabled)
}
