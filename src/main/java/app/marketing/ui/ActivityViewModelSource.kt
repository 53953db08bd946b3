/*
 * Lazily supplies one part of the host activity's view-model setup, picked by selector: 0 gives
 * its store, 1 its default creation extras, and any other value its default factory.
 */
package app.marketing.ui

import com.elvalin.magic.view.me.marketing.MarketingPreferencesFragment

class ActivityViewModelSource(
    private val fragment: MarketingPreferencesFragment,
    private val selector: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
