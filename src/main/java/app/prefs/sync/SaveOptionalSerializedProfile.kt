package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import account.model.CustomerProfile

/**
 * Save the serialized profile.
 * A missing or unregistered [CustomerProfile] is stored as an empty string.
 */
internal suspend fun MutablePreferences.SaveOptionalSerializedProfile(
    preferenceKey: Preferences.Key<String>,
    optionalProfile: CustomerProfile?,
    repository: SettingsRepository
) {
    // The key is always overwritten, never removed; null and unregistered profiles both store "",
    // so they can't be told apart later.
    val value = optionalProfile
        ?.takeIf { it.isRegistered }
        // Serialize if a registered profile exists.
        ?.let { profile ->
            repository.json.value.encodeToString(CustomerProfile.serializer(), profile)
        } ?: ""
    set(preferenceKey, value)
}
