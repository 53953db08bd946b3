/*
 * Reacts to login-related emissions for the marketing preferences fragment, in one of two modes
 * picked by handlerId. Mode 0 takes LoginState values from the fresh-login check, and any other id
 * takes UiState results of the soft-login check. Both modes set the shared done flag after
 * handling a value, and the upstream filters then drop every later emission.
 */
package app.marketing.ui

import androidx.lifecycle.lifecycleScope
import com.elvalin.magic.R
import com.elvalin.magic.view.me.marketing.MarketingPreferencesFragment
import app.ui.labels.PlayerErrorViews
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger.logger
import account.usecase.ExpiredLoginState
import account.usecase.LoginState
import account.usecase.SoftLoginState
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.work.navController

 internal class LoginStateCollector(private val fragment: MarketingPreferencesFragment, private val done: Ref.BooleanRef, val handlerId: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (handlerId) {
            0 -> {
                // Mode 0 assumes every value is a LoginState; any other type throws
                // ClassCastException.
                value as LoginState
                logger.log("awaitFreshLogin $value")
                // Only a full, non-soft login loads the user details; anything else takes the
                // navigation call instead.
                if(value.isLoggedIn && !value.isSoftLogin){
                    fragment.loadUserDetails()
                }else{
                    navController(fragment).r()
                }
                done.element = true

            }

            else -> {
                value as UiState<*>
                // Loading emissions are skipped and do not complete the check
                if (value is Loading<*>) return
                fragment.loading.value = false
                logger.log("checkSoftLogin $value")
                when (value) {
                    is Success<*> -> when(value.data) {
                        ExpiredLoginState -> fragment.loadUserDetails()
                        // A soft login starts a fresh-login check in the view lifecycle scope with
                        // its own flag, so setting this collector's flag below does not stop it.
                        SoftLoginState -> {
                            logger.log("awaitFreshLogin")
                            val done2 = Ref.BooleanRef()
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                freshLoginCollector(fragment, done2)
                            }
                        }
                    }
                    is Error -> PlayerErrorViews.showError(fragment.view, value.error, fragment.getString(R.string.button_title_try_again),object : PlayerErrorViews.DialogClicked {override fun onClick() {

                    }})

                    else -> {}
                }

                done.element = true
            }
        }
    }
}
