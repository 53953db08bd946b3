/*
 * Supplies the hosting activity's view-model store for id 0, its default creation extras for id 1,
 * or its default factory for any other id. requireActivity throws if the fragment is detached.
 */
package app.userdetails.ui

import com.elvalin.magic.view.me.userdetails.SelectCountryCodeFragment

class FragmentActivityViewModelSupplier(
    private val f: SelectCountryCodeFragment,
    private val id: Int
) : () -> Any {
    override fun invoke(): Any {
        when (id) {
            0 -> return f.requireActivity().viewModelStore
            1 -> return f.requireActivity().defaultViewModelCreationExtras
            else -> return f.requireActivity().defaultViewModelProviderFactory
        }
    }
}
