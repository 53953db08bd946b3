/*
 * Records the push-notification flag together with a caller-given source string, writing both in
 * the same edit.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun MutablePreferences.SavePushNotification(enabled: Boolean, source: String) {
    set(booleanPreferencesKey("pushNotification"), enabled)
    set(stringPreferencesKey("pushNotification_source"), source)
}
