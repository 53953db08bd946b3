/*
 * Turns LiveData states from loading or updating user details into screen changes on the fragment.
 * A success whose data is a CustomerProfile binds it. Any other success data, an error or no
 * network shows a message, and each of these hides the progress indicator. On failure the update
 * flow enables its button again and marks the button as in progress for any other state. The load
 * flow logs every value and offers retries through UserDetailsRetryAction.
 */
package app.userdetails.ui

import android.view.View
import androidx.lifecycle.LiveData
import app.prefs.sync.Error
import app.prefs.sync.NoNetwork
import app.prefs.sync.Success
import app.ui.alerts.ErrorType
import app.ui.labels.showError as showApiError
import app.ui.labels.showApiErrorWithAction
import app.ui.labels.showErrorMessage
import app.ui.labels.showDefaultStatus as showErrorType
import app.ui.labels.showSuccess
import app.ui.button.ButtonState
import account.model.CustomerProfile
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import logging.AppLogger

/**
 * Id 0 handles the update result and any other id handles the load result. Each final state
 * removes the observers from liveData, so later emissions are not handled again.
 */
class UserDetailsStateObserver(
    private val fragment: UserDetailsFragment,
    private val liveData: LiveData<Any?>,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                when (value) {
                    is Success<*> -> {
                        // Hidden before the data is checked, so both success outcomes end with it
                        // hidden.
                        fragment.binding!!.progressIndicator.visibility = View.GONE
                        val profile = value.data
                        // Data that is not a CustomerProfile, null included, is reported with the
                        // generic message.
                        if (profile is CustomerProfile) {
                            fragment.bindUserDetails(profile)
                            // Ends the edit action mode only if one is active.
                            fragment.actionMode?.finish()
                            fragment.view
                                .showSuccess(2132017959)
                        } else {
                            fragment.view
                                .showErrorMessage(
                                    messageRes = 2132017894
                                )
                        }

                        // removeObservers removes every observer that viewLifecycleOwner has on
                        // liveData, not just this one.
                        liveData.removeObservers(fragment.viewLifecycleOwner)
                    }

                    is Error -> {
                        // Enabled again so the user can resubmit after the failure.
                        fragment.binding!!.updateUserBtn
                            .setBtnUi(ButtonState.ENABLED)
                        fragment.binding!!.progressIndicator.visibility = View.GONE
                        fragment.view.showApiError(
                            value.error, null
                        )
                        liveData.removeObservers(fragment.viewLifecycleOwner)
                    }

                    is NoNetwork -> {
                        fragment.binding!!.updateUserBtn
                            .setBtnUi(ButtonState.ENABLED)
                        fragment.binding!!.progressIndicator.visibility = View.GONE
                        fragment.view.showErrorType(ErrorType.ERROR)
                        liveData.removeObservers(fragment.viewLifecycleOwner)
                    }

                    else -> {
                        // Any state that is neither success, error nor no network, including null,
                        // shows the button as in progress.
                        fragment.binding!!.updateUserBtn.setBtnUi(ButtonState.PROGRESS)
                    }
                }
            }

            else -> {
                // Logs every emitted value, including states that are not final.
                AppLogger.instance.debug("loadUserDetails $value")
                when (value) {
                    is Success<*> -> {
                        fragment.binding!!.progressIndicator.visibility = View.GONE
                        val profile = value.data
                        if (profile is CustomerProfile) {
                            fragment.bindUserDetails(profile)
                        } else {
                            // A success without a profile offers a retry through
                            // UserDetailsRetryAction with id 0, while an API error uses id 1.
                            fragment.view
                                .showErrorMessage(
                                    messageRes = 2132017894,
                                    actionTextRes = 2132017776,
                                    action = UserDetailsRetryAction(fragment, 0)
                                )
                        }
                        liveData.removeObservers(fragment.viewLifecycleOwner)
                    }

                    is Error -> {
                        fragment.binding!!.progressIndicator.visibility = View.GONE
                        fragment.view.showApiErrorWithAction(
                            value.error, fragment
                                .getString(2132017776),
                            UserDetailsRetryAction(fragment, 1)
                        )
                        liveData.removeObservers(fragment.viewLifecycleOwner)
                    }

                    is NoNetwork -> {
                        fragment.binding!!.progressIndicator.visibility = View.GONE
                        // No network shows the generic ERROR status, with no retry action.
                        fragment.view.showErrorType(ErrorType.ERROR)
                        liveData.removeObservers(fragment.viewLifecycleOwner)
                    }

                    else -> {}
                }
            }
        }
    }
}
