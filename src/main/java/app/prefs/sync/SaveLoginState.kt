/*
 * Sets a login flag under the caller's key. On logout, the same edit also clears the login, user
 * and skin-profile entries.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import logging.AppLogger

internal suspend fun MutablePreferences.SaveLoginState(preferenceKey: Preferences.Key<Boolean>, loggedIn: Boolean) {
    set(preferenceKey, loggedIn)
    // Always reset login or user (when logout) to avoid race condition
    if (!loggedIn) {
        // The removed account and skin keys are the ones SaveSkinProfile writes, so after logout
        // no look data from the previous user remains.
        AppLogger.log("putLogin:logout clear login and user data to avoid race condition")
        remove(booleanPreferencesKey("CT_SOFT_LOGIN"))
        remove(booleanPreferencesKey("CT_EXPIRED_LOGIN"))

        remove(stringPreferencesKey("CT_USER"))

        remove(stringPreferencesKey("accountId"))
        remove(stringPreferencesKey("skintype"))
        remove(stringPreferencesKey("skintone"))
        remove(stringPreferencesKey("favourite"))

        remove(longPreferencesKey("inboxMeLastSeen"))
    }
}
