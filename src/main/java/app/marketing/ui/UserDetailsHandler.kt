/*
 * Observer callback for user-details results, in two modes picked by handlerId. Mode 0 loads the
 * profile: it fills the email and SMS opt-in values, or shows an error whose button makes the
 * navigation call. In the other mode, success navigates, failures re-enable the button and show an
 * error, and unrecognized states show progress on the button. Every final result clears loading
 * and calls observerHandle.j with the view lifecycle owner. States other than Success and Error in
 * mode 0, and unrecognized states in the other mode, leave loading as it is.
 */
package app.marketing.ui

import account.model.CustomerProfile
import app.ui.alerts.ErrorType
import androidx.lifecycle.X_2 as j
import app.ui.button.ButtonState
import com.elvalin.magic.R
import com.elvalin.magic.view.me.marketing.MarketingPreferencesFragment
import app.ui.labels.PlayerErrorViews
import logging.Logger.logger
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.work.navController

internal class UserDetailsHandler(private val fragment: MarketingPreferencesFragment,private val observerHandle: j<*>, val handlerId : Int
) : Function1<UiState<*>, Unit> {
    override fun invoke(p1: UiState<*>) {
        when(handlerId) {
            0 -> {
                logger.log("loadUserDetails $p1")
                when(p1) {
                    is Success -> {
                        fragment.loading.value = false
                        val cp = p1.data
                        if (cp is CustomerProfile) {
                            // A null opt-in flag from the profile shows as off.
                            fragment.emailOptIn.value = cp.newsletterOptIn ?: false
                            fragment.smsOptIn.value = cp.smsOptIn ?: false
                        } else {
                            // A Success whose data is not a CustomerProfile is treated as a
                            // failure to get settings.
                            PlayerErrorViews.showErrorDialog(
                                fragment.view,
                                null,
                                R.string.settings_msg_get_settings_failed,
                                R.string.button_title_try_again,
                                object : PlayerErrorViews.DialogClicked {
                                    override fun onClick() {
                                        navController(fragment).r()
                                    }
                                })
                        }
                        // Reached in both Success outcomes, after the opt-ins or the dialog are
                        // set up.
                        observerHandle.j(fragment.viewLifecycleOwner)
                    }

                    is Error -> {
                        fragment.loading.value = false
                        // The error carried by the result is shown with a try-again titled button,
                        // which on click makes the same navigation call as the invalid-profile
                        // dialog.
                        PlayerErrorViews.showError(
                            fragment.view,
                            p1.error,
                            fragment.getString(R.string.button_title_try_again),
                            object : PlayerErrorViews.DialogClicked {
                                override fun onClick() {
                                    navController(fragment).r()

                                }
                            })
                        observerHandle.j(fragment.viewLifecycleOwner)
                    }

                    else -> {}
                }
            }else -> {
                logger.log("loadUserDetails $p1")
                when (p1) {
                    is Success -> {
                        fragment.loading.value = false
                        // Runs before the navigation call.
                        observerHandle.j(fragment.viewLifecycleOwner)
                        navController(fragment).r()

                    }

                    is Error -> {
                        fragment.loading.value = false
                        // Failure lets the user press the button again. The dialog's button does
                        // nothing, and no dialog shows when the view is null.
                        fragment.buttonState.value = ButtonState.ENABLED
                        observerHandle.j(fragment.viewLifecycleOwner)
                        fragment.view?.let {
                            PlayerErrorViews.showErrorWithType(
                                it,
                                ErrorType.ERROR,
                                R.string.settings_msg_get_settings_failed,
                                R.string.button_title_try_again,
                                object : PlayerErrorViews.DialogClicked {
                                    override fun onClick() {
                                        // Do nothing
                                    }
                                }

                            )
                        }

                    }

                    is ConfigBaseContinuation -> {
                        // This state ends the wait like an error, but it is reported through
                        // showErrorType with no click handler.
                        fragment.loading.value = false
                        fragment.buttonState.value = ButtonState.ENABLED
                        PlayerErrorViews.showErrorType(fragment.view, ErrorType.ERROR)
                        observerHandle.j(fragment.viewLifecycleOwner)

                    }

                    else -> fragment.buttonState.value = ButtonState.PROGRESS

                }
            }
        }


    }
  }
