/*
 * Builds the login scaffold's body: a store selector bound to the fragment's view lifecycle, then
 * the login form wired to the view model's state and to LoginActions. The email and password
 * checks use indices 2 and 3, and index 4 submits. The LoginActions are remembered per view model,
 * while a new StoreSelectorItem is created each time the body runs.
 */
package account.navigation

import A.J0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.login.LoginScreenContent
import app.profile.StoreLocationViewModel
import com.elvalin.magic.view.me.StoreSelectorItem

// Scaffold content of the login screen, including the store selector
fun loginScaffoldContent(
  viewModel: LoginScreen,
  navigator: J0_2,
  enabled: Boolean,
  onClick: () -> Unit,
  storeLocationViewModel: StoreLocationViewModel,
  title: String
): @Composable (PaddingValues) -> Unit = { innerPadding ->
  val item = StoreSelectorItem(viewModel.loginFragmentDelegate.context(), null)
  val view = viewModel.loginFragmentDelegate.fragment.view
  if (view != null) {
    // Binding needs the fragment's view; while it is null the item is passed on unbound.
    item.bind(
      viewModel.loginFragmentDelegate.viewLifecycleOwner,
      storeLocationViewModel,
      viewModel.loginFragmentDelegate.fragmentManager,
      view,
      title,
      null
    )
  }
  LoginScreenContent(
    Modifier.consumeWindowInsets(innerPadding).fillMaxSize(),
    navigator,
    remember(viewModel) { LoginActions(viewModel, 2) },
    remember(viewModel) { LoginActions(viewModel, 3) },
    viewModel.email,
    viewModel.password,
    viewModel,
    viewModel.passwordVisible,
    viewModel.errorMessage,
    viewModel.isLoading,
    item,
    viewModel.rememberMe,
    viewModel.biometricAvailable,
    enabled,
    onClick,
    remember(viewModel) { LoginActions(viewModel, 4) }
  )
}
