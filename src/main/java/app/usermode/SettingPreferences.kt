/*
 * Gives every Context a preferences DataStore backed by the setting_preferences file.
 */
package app.usermode

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.settingDataStore by preferencesDataStore("setting_preferences")
