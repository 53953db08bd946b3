/*
 * Returns one of the host activity's view-model store, default creation extras or default provider
 * factory, picked by id, as a zero-argument function.
 */
package app.userdetails.ui

import com.elvalin.magic.view.me.userdetails.UserDetailsFragment

class ActivityViewModelProvider(private val fragment: UserDetailsFragment, val id: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Ids 0 and 3 give the store, 1 and 4 give the extras, and 2 or any other id gives the
        // factory; requireActivity throws if the fragment is detached.
        return when (id) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
