/*
 * Handles items from the detail screen's flows, with kind choosing the branch: 0 treats each item
 * as a LoginState, and any other value as a profile UiState. Every handled item sets the shared
 * flag, which the matching filter reads to drop later items.
 */
package app.alvevex

import account.usecase.ExpiredLoginState
import account.usecase.SoftLoginState as FreshLoginRequired
import account.usecase.LoginResult
import account.usecase.LoginState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.ui.labels.PlayerErrorViews
import logging.AppLogger
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import com.elvalin.magic.R
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoginStateCollector(
	private val fragment: AlveVexDetailsFragment,
	private val loginRef: Ref.BooleanRef,
	private val kind: Int
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		when (kind) {
			0 -> {
				val state = value as LoginState
				AppLogger.log("awaitFreshLogin $state")
				// Only a full, non-soft login refreshes the view model; any other state leaves the
				// screen by navigating up.
				if (state.isLoggedIn && !state.isSoftLogin) {
					fragment.viewModel.refresh()
				} else {
					findNavController(fragment).navigateUp()
				}
				loginRef.element = true
			}

			else -> {
				val state = value as UiState<*>
				// Loading states are skipped without setting the flag, so collection goes on until
				// a result or error arrives.
				if (state !is Loading<*>) {
					AppLogger.log("checkSoftLogin $state")
					when (state) {
						is Success -> {
							when (state.data as LoginResult) {
								ExpiredLoginState -> fragment.viewModel.refresh()
								FreshLoginRequired -> fragment.run {
									AppLogger.log("awaitFreshLogin")
									// A fresh flag, shadowing the profile one, lets the new login
									// observer stop after its own first item.
									val loginRef = Ref.BooleanRef()
									viewLifecycleOwner.lifecycleScope.launch {
										LoginStateObserver(
											this@run,
											loginRef
										).observe()
									}
								}
								else -> Unit
							}
						}

						is Error ->
							PlayerErrorViews.showError(
								fragment.view,
								state.error,
								fragment.getString(R.string.something_went_wrong)
							) { fragment.trackFourOhFourInvoked("AlveVexDetailsFragment - Profile Data Load") }

						else -> Unit
					}
					loginRef.element = true
				}
			}
		}
	}
}
