// Stands in for DataStore Preferences' key factory (androidx.datastore.preferences.core
// PreferencesKeys.stringPreferencesKey) under the obfuscated name fd.a_2 (E(name)); it hands on.
package fd

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

object a_2 {
    @JvmStatic
    fun E(name: String): Preferences.Key<String> = stringPreferencesKey(name)
}
