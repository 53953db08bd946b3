// Stand-in for androidx.preference.EditTextPreference: a Preference holding an editable text.
package androidx.preference

import android.content.Context

open class EditTextPreference(context: Context) : Preference(context) {
    var text: String? = null
}
