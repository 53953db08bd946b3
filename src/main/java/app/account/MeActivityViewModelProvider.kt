/*
 * Returns one part of the host activity's ViewModel setup, chosen by kind: the ViewModelStore for
 * 0, 3 or 6, the default creation extras for 1, 4 or 7, and the default factory for any other
 * value.
 */
package app.account

import com.elvalin.magic.view.me.MeMainFragment

class MeActivityViewModelProvider(
    private val fragment: MeMainFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0, 3, 6 -> fragment.requireActivity().viewModelStore
            1, 4, 7 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
