/*
 * Reacts to login-related flow values for the user-details fragment in one of two modes. Any mode
 * other than 0 waits for a non-loading UI state and hides the progress indicator. It then loads
 * user details on an expired login, starts a lifecycle-bound wait for a fresh login on a soft
 * login, or shows an error whose callback navigates up. That wait collects the auth flow with a
 * mode-0 instance, which loads details only if the user is fully logged in and otherwise navigates
 * up. Each mode sets its flag after acting, and upstream filters then drop later values.
 */
package app.userdetails.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import app.ui.labels.PlayerErrorViews
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import logging.AppLogger
import account.usecase.ExpiredLoginState
import account.usecase.LoginResult
import account.usecase.LoginState
import account.usecase.SoftLoginState
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState

// Mode 0 handles the auth state while waiting for a fresh login after a soft login;
// any other mode handles the result of the soft-login check.
class UserDetailsCollector(
    private val fragment: UserDetailsFragment,
    private val handled: Ref.BooleanRef,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The unchecked cast throws ClassCastException if the flow emits anything else.
                val loginState = value as LoginState
                AppLogger.logger.debug("awaitFreshLogin $loginState")
                if (loginState.isLoggedIn && !loginState.isSoftLogin) {
                    UserDetailsFragment.loadUserDetails(fragment)
                } else {
                    fragment.findNavController().navigateUp()
                }
                handled.element = true
            }

            else -> {
                val state = value as UiState<LoginResult>
                // Loading states leave handled false, so collection keeps waiting for a final
                // state.
                if (state !is Loading) {
                    // The non-null assertion throws if the fragment's view binding has already
                    // been cleared.
                    val binding = fragment.binding!!
                    binding.progressIndicator.visibility = View.GONE
                    AppLogger.logger.debug("checkSoftLogin $state")
                    if (state is Success<LoginResult>) {
                        val result = state.data
                        if (result == ExpiredLoginState) {
                            UserDetailsFragment.loadUserDetails(fragment)
                        } else if (result == SoftLoginState) {
                            AppLogger.logger.debug("awaitFreshLogin")
                            // A separate flag lets the nested wait stop on its own result,
                            // whatever happens to the outer flag.
                            val waitHandled = Ref.BooleanRef()
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                // Collection runs only while the view is at least RESUMED and
                                // restarts after each return to that state.
                                fragment.viewModel.authFlow.flowWithLifecycle(
                                    fragment.viewLifecycleOwner.lifecycle,
                                    Lifecycle.State.RESUMED,
                                ).filter { !waitHandled.element }
                                    .collect(UserDetailsCollector(fragment, waitHandled, 0))
                            }
                        }
                    } else if (state is Error) {
                        PlayerErrorViews.showError(fragment.view, state.error) {
                            fragment.findNavController().navigateUp()
                        }
                    }
                    handled.element = true
                }
            }
        }
    }
}
