/*
 * Lazily supplies the host activity's view-model parts for the create-account fragment, chosen by
 * kind: 0 and 3 give the ViewModelStore, 1 and 4 the default creation extras, and any other kind
 * the default factory. Every call goes through requireActivity, so it throws if the fragment is
 * not attached.
 */
package createaccount

import com.elvalin.magic.account.presentation.view.CreateAccountFragment

class ActivityStoreProvider(
    private val fragment: CreateAccountFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
