/*
 * Gathers the login screen's actions into one callable picked by index: 0 opens forgot password, 1
 * shows the create-account sheet, 2 and 3 check email and password, and any other index submits
 * the login. The two checks return a Boolean and every other branch returns Unit.
 */
package account.navigation

import android.os.Bundle
import app.callbacks.SwitchCallback as LoginResultHandler
import app.di.AccountBottomSheetFragment
import app.dispatch3.ObserverFunctionAdapter
import app.flow.isValidEmail
import app.sheets.CreateAccountListener
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.shop.data.Source
import logging.AppLogger

class LoginActions(private val viewModel: LoginScreen, private val index: Int) : () -> Any {
  override operator fun invoke(): Any = when(index) {
    0 -> {
      AppLogger.debug("onClickForgotPassword")
      viewModel.trackLoginClick("forgot_password")
      viewModel.loginFragmentDelegate.openUrl(viewModel.email.value)
      Unit
    }
    1 -> {
      // The sheet opens on Destination.CREATE_ACCOUNT with the delegate's token, and its result
      // goes to a CreateAccountListener bound to this view model.
      val data = BottomSheetInitData(
        Destination.CREATE_ACCOUNT, viewModel.loginFragmentDelegate.token, null, false
      )
      val listener = CreateAccountListener(viewModel)
      // Show the create account bottom sheet with its init data
      val sheet = AccountBottomSheetFragment()
      val bundle = Bundle()
      bundle.putParcelable("data", data)
      sheet.arguments = bundle
      sheet.onResult = listener
      sheet.show(viewModel.loginFragmentDelegate.fragmentManager, null)
      Unit
    }
    // Same email rule that gates submission below, so the form and the submit agree.
    2 -> viewModel.email.value.isValidEmail()
    3 -> viewModel.password.value.length > 0
    else -> {
      // Login is submitted only for an email that passes isValidEmail and a non-empty password.
      // Otherwise nothing happens and Unit is still returned.
      if (viewModel.email.value.isValidEmail() && viewModel.password.value.length > 0) {
        val email = viewModel.email.value
        val pwd = viewModel.password.value
        // Tagged as a password login, unlike the biometric path in BiometricLoginContinuation.
        val source = Source("password", "login")
        viewModel.loginFragmentDelegate.fragment.view
        AppLogger.debug("onClickLogin IN : $email")
        viewModel.trackLoginClick("login.submitted")
        // Observing with the view lifecycle owner ties delivery of the result to the fragment's
        // view.
        viewModel.loginFragmentDelegate.viewModel().login(email, pwd)
          .observe(
            viewModel.loginFragmentDelegate.viewLifecycleOwner,
            ObserverFunctionAdapter(LoginResultHandler(2, viewModel, source), 0)
          )
      }
      Unit
    }
  }
}
