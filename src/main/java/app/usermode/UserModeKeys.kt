package app.usermode

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the user mode in the settings store ([settingDataStore]). */
object UserModeKeys {
    /** The user mode the app runs in (a name; missing until one is chosen). */
    @JvmField
    val modeKey: Preferences.Key<String> = stringPreferencesKey("userMode")
}

/** One reading of the user mode from the settings store; [mode] is null when none is set. */
data class Hit(val mode: String?)
