/*
 * Same index-based supplier as the forgot-password one, except that every index returns an
 * activity member: 0 and 3 the view model store, 1 and 4 the creation extras, and any other index
 * the factory.
 */
package account.navigation

import com.elvalin.magic.view.account.LoginFragment

class LoginViewModelSupplier(private val fragment: LoginFragment, private val index: Int) : () -> Any {
  override operator fun invoke(): Any = when(index) {
    0 -> fragment.requireActivity().viewModelStore
    1 -> fragment.requireActivity().defaultViewModelCreationExtras
    2 -> fragment.requireActivity().defaultViewModelProviderFactory
    3 -> fragment.requireActivity().viewModelStore
    4 -> fragment.requireActivity().defaultViewModelCreationExtras
    else -> fragment.requireActivity().defaultViewModelProviderFactory
  }
}
