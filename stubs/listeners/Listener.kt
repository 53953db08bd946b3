// Stand-in for androidx.preference Preference.SummaryProvider.
package listeners

import androidx.preference.Preference

interface Listener {
    fun summaryOf(preference: Preference): CharSequence?
}
