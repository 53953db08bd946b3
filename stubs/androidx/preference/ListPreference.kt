// Stand-in for androidx.preference.ListPreference: a preference picked from a list (its context and
// the entry of the selected value are read).
package androidx.preference

import android.content.Context

open class ListPreference(context: Context) : Preference(context) {
    var entries: Array<CharSequence>? = null
    var entryValues: Array<CharSequence>? = null
    var value: String? = null

    /** The entry shown for the selected [value]; null when nothing is selected. */
    val entry: CharSequence?
        get() = entryValues?.indexOfFirst { it.toString() == value }?.let { entries?.getOrNull(it) }
}
