// Stand-in for androidx.preference's Preference.SummaryProvider: the summary shown for a preference.
package app.text

import androidx.preference.Preference

interface SummaryProvider {
    fun getSummary(preference: Preference): CharSequence?
}
