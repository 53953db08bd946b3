/*
 * Supplies by index the hosting activity's view model store, creation extras or factory, or the
 * fragment's own arguments for any other index.
 */
package account.navigation

import com.elvalin.magic.view.account.ForgotPasswordFragment

class ForgotPasswordViewModelSupplier(private val fragment: ForgotPasswordFragment, private val index: Int) : () -> Any {
  override operator fun invoke(): Any = when(index) {
    // requireActivity throws if the fragment is not attached; the arguments branch throws when
    // they are null.
    0 -> fragment.requireActivity().viewModelStore
    1 -> fragment.requireActivity().defaultViewModelCreationExtras
    2 -> fragment.requireActivity().defaultViewModelProviderFactory
    else -> fragment.arguments ?:
      throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
