/*
 * Clears one stored preference and logs in again through SessionManager2. When that login yields a
 * TokenResult, it runs AuthWithTokenCall with the token data on the repository's IO dispatcher.
 * The store location is saved last, whatever the login returned.
 */
package account.usecase

import account.model.TokenResult
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.auth.remote.AuthRepository
import app.auth.remote.AuthWithTokenCall
import app.prefs.sync.ClearPreferenceAction
import app.prefs.sync.SettingsRepository
import app.prefs.sync.StoreLocationData
import kotlinx.coroutines.withContext

class ThemeSettingsUpdater(
    accountRepository: AuthRepository,
    userRepository: SettingsRepository
) : BaseAccountHandler(accountRepository, userRepository) {

    suspend fun execute(key: String, data: StoreLocationData) {
        // Drop the stored theme settings before the session is renewed
        val settingsKey = fd.a_2.E("themeSettingsData")
        userRepository.dataStore.edit(ClearPreferenceAction(settingsKey, null) as suspend (MutablePreferences) -> Unit)

        val tokenResult = SessionManager2.login(accountRepository, userRepository, key)
        // Any other login result skips the token call but still reaches saveStoreLocation.
        if (tokenResult is TokenResult) {
            withContext(
                accountRepository.ioDispatcher,
                AuthWithTokenCall(accountRepository, key, tokenResult.tokenData)
            )
        }
        userRepository.saveStoreLocation(data)
    }
}
