// Stands in for an R8-merged class of top-level library functions under the obfuscated name fb.l_2
// (only the members called so far): j() is androidx.datastore's emptyPreferences(), the empty preferences
// a corruption handler starts over with.
@file:Suppress("ClassName")

package fb

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

object l_2 {
    @JvmStatic
    fun j(): Preferences = emptyPreferences()
}
