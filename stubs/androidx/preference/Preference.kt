// Stand-in for androidx.preference.Preference: only the context the summary providers read.
package androidx.preference

import android.content.Context

open class Preference(val context: Context)
