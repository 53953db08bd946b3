/*
 * Stores a user's account id and skin look choices as four string preferences, which use the same
 * keys SaveLoginState removes on logout.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.account3.UserLookData

internal suspend fun MutablePreferences.SaveSkinProfile(accountData: UserLookData) {
    accountData.run {
        set(stringPreferencesKey("accountId"), accountId)
        set(stringPreferencesKey("skintype"), skinType.value)
        set(stringPreferencesKey("skintone"), skinTone.value)
        set(stringPreferencesKey("favourite"), accountData.favouriteLook.value)
    }
}
