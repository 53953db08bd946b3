/*
 * Reads the first user-flow value on the fragment's IO dispatcher and closes onboarding if it
 * reports a login. It then observes the auth view model's loggedIn notifier for the lifetime of
 * the fragment's view.
 */
package app.onboarding.video

import account.usecase.LoginState
import app.dispatch3.ActionDispatcher
import app.dispatch3.ObserverFunctionAdapter
import com.elvalin.magic.view.onboarding.OnBoardingAuthenticationFragment
import kotlinx.coroutines.withContext

class AuthenticationObserverCoroutine(private val fragment: OnBoardingAuthenticationFragment) {
    suspend fun observe() {
        // The cast throws ClassCastException when the first flow value is not a LoginState.
        val loginState =
            withContext(fragment.ioDispatcher) { OnBoardingAuthenticationCoroutine(fragment).load() }
                    as LoginState
        when {
            loginState.isLoggedIn -> fragment.closeOnboarding()
        }

        val viewModel = fragment.authViewModel
        val notifier = viewModel.loggedIn
        bj.c_2.a.b("getAuthenticationNotifier $viewModel")
        // Registered even after closeOnboarding has been called above.
        notifier.observe(
            fragment.viewLifecycleOwner,
            ObserverFunctionAdapter(ActionDispatcher(27, fragment), 0.toByte(), 0)
        )
    }
}
