// Stand-in for androidx.preference.ListPreference: a preference picked from a list (only its context
// is read).
package androidx.preference

import android.content.Context

open class ListPreference(context: Context) : Preference(context)
