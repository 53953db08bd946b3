/*
 * Fetches theme settings from the content repository on that repository's I/O dispatcher, but only
 * when a network connection exists, and keeps a preferences cache in step with the answer. A
 * successful fetch is serialized into the cache under a fixed key. A "not set" answer clears that
 * entry. Errors and empty results fall back to whatever is cached. Without a network, the cached
 * value is returned, or ThemeEmpty if nothing is stored.
 */
package app.theme.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.content.Error as ErrorState
import app.content.ThemeEmpty
import app.content.ThemeNotSet
import app.content.ThemeState
import app.content.ThemeSuccess
import logging.AppLogger
import app.network.NetworkConnectivity
import app.prefs.sync.ClearPreferenceAction
import app.prefs.sync.SaveSerializedProfile
import app.prefs.sync.SettingsRepository
import data.content.ContentRepository
import fd.a_2
import kotlinx.coroutines.withContext

class ThemeSettingsRepository(
    private val userDataStoreRepository: SettingsRepository,
    private val calendarRepository: ContentRepository,
    private val connectivityMonitor: NetworkConnectivity,
) {
    suspend fun getThemeSettings(
        authToken: String,
        baseUrl: String,
    ): ThemeState {
        // The offline path skips the fetch entirely, so callers get cached settings or ThemeEmpty
        // here, never an ErrorState.
        if (!connectivityMonitor.hasNetworkConnection()) {
            AppLogger.instance.log("getThemeSettings no network use the cachedData if present")
            return getCachedThemeSettings(ThemeEmpty)
        }

        val themeSettings =
            withContext(
                calendarRepository.ioDispatcher,
            ) {
                calendarRepository.fetchThemeSettings(authToken, baseUrl)
            }

        // Only a success or an explicit not-set answer changes the cache; errors and empty results
        // leave the stored entry untouched.
        return when (themeSettings) {
            is ThemeSuccess -> {
                AppLogger.instance.log("getThemeSettings: themeSettings found replace the cached value")
                val key = a_2.E("themeSettingsData")
                // The edit block writes the fetched success into preferences under the key above,
                // so a later offline call can return it.
                val newState: suspend (MutablePreferences) -> Unit = {
                    it.SaveSerializedProfile(
                        key,
                        userDataStoreRepository,
                        themeSettings,
                    ) }
                userDataStoreRepository.dataStore.edit(newState)
                themeSettings
            }
            is ThemeNotSet -> {
                // Removing the entry stops a later offline or failed call from returning settings
                // the server no longer reports.
                AppLogger.instance.log("getThemeSettings: themeSettings not set remove the cached value")
                val key = a_2.E("themeSettingsData")
                val newState = ClearPreferenceAction(key, null) as suspend (MutablePreferences) -> Unit
                userDataStoreRepository.dataStore.edit(newState)

                themeSettings
            }
            is ErrorState -> {
                getCachedThemeSettings(themeSettings)
            }
            is ThemeEmpty -> getCachedThemeSettings(themeSettings)
        }
    }

    /**
     * Returns the stored settings when present, otherwise the passed state; for example, an
     * ErrorState from the fetch comes back unchanged when nothing is cached.
     */
    suspend fun getCachedThemeSettings(themeElseState: ThemeState): ThemeState {
        AppLogger.instance.log("getCachedThemeSettings use cached value or $themeElseState")
        return userDataStoreRepository.getThemeSettings() ?: themeElseState
    }
}
