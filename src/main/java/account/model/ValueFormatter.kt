package account.model

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.account3.UserLookData

/**
 * The data store edit that saves [user]'s look under the keys SettingsRepository.getUserData reads
 * back (accountId, skintype, skintone, favourite; enums by their values).
 */
class ValueFormatter(private val user: UserLookData) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[stringPreferencesKey("accountId")] = user.accountId
        prefs[stringPreferencesKey("skintype")] = user.skinType.value
        prefs[stringPreferencesKey("skintone")] = user.skinTone.value
        prefs[stringPreferencesKey("favourite")] = user.favouriteLook.value
    }
}
