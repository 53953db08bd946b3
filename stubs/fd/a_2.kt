// Stands in for DataStore Preferences' key factory (androidx.datastore.preferences.core
// PreferencesKeys.stringPreferencesKey) under the obfuscated name fd.a_2 (E(name)); it hands on.
// R8 merged ViewBindings.findChildViewById into the same class (p(root, id)).
package fd

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

object a_2 {
    @JvmStatic
    fun E(name: String): Preferences.Key<String> = stringPreferencesKey(name)

    @JvmStatic
    fun p(rootView: android.view.View, id: Int): android.view.View? =
        androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, id)
}
