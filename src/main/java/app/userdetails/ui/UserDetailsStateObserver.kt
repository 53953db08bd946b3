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
 * removes the observers from t, so later emissions are not handled again.
 */
class UserDetailsStateObserver(
    private val f: UserDetailsFragment,
    private val t: LiveData<Any?>,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                when (value) {
                    is Success<*> -> {
                        f.binding!!.progressIndicator.visibility = View.GONE
                        val r = value.data
                        // A success whose data is not a CustomerProfile is reported as an error
                        // and nothing is bound.
                        if (r is CustomerProfile) {
                            f.bindUserDetails(r)
                            // Any open action mode is finished only after a successful save.
                            f.actionMode?.finish()
                            f.view
                                .showSuccess(2132017959)
                        } else {
                            f.view
                                .showErrorMessage(
                                    messageRes = 2132017894
                                )
                        }

                        t.removeObservers(f.viewLifecycleOwner)
                    }

                    is Error -> {
                        // Re-enabled so the user can try again after a failure.
                        f.binding!!.updateUserBtn
                            .setBtnUi(ButtonState.ENABLED)
                        f.binding!!.progressIndicator.visibility = View.GONE
                        f.view.showApiError(
                            value.error, null
                        )
                        t.removeObservers(f.viewLifecycleOwner)
                    }

                    is NoNetwork -> {
                        f.binding!!.updateUserBtn
                            .setBtnUi(ButtonState.ENABLED)
                        f.binding!!.progressIndicator.visibility = View.GONE
                        f.view.showErrorType(ErrorType.ERROR)
                        t.removeObservers(f.viewLifecycleOwner)
                    }

                    else -> {
                        // Any state that is neither success, error nor no network, including null,
                        // shows the button as in progress.
                        f.binding!!.updateUserBtn.setBtnUi(ButtonState.PROGRESS)
                    }
                }
            }

            else -> {
                AppLogger.instance.debug("loadUserDetails $value")
                when (value) {
                    is Success<*> -> {
                        f.binding!!.progressIndicator.visibility = View.GONE
                        val r = value.data
                        if (r is CustomerProfile) {
                            f.bindUserDetails(r)
                        } else {
                            // Retry action 0 covers unexpected data and action 1 covers an API
                            // error.
                            f.view
                                .showErrorMessage(
                                    messageRes = 2132017894,
                                    actionTextRes = 2132017776,
                                    action = UserDetailsRetryAction(f, 0)
                                )
                        }
                        t.removeObservers(f.viewLifecycleOwner)
                    }

                    is Error -> {
                        f.binding!!.progressIndicator.visibility = View.GONE
                        f.view.showApiErrorWithAction(
                            value.error, f
                                .getString(2132017776),
                            UserDetailsRetryAction(f, 1)
                        )
                        t.removeObservers(f.viewLifecycleOwner)
                    }

                    is NoNetwork -> {
                        f.binding!!.progressIndicator.visibility = View.GONE
                        // Unlike Error, this shows a generic error with no retry action.
                        f.view.showErrorType(ErrorType.ERROR)
                        t.removeObservers(f.viewLifecycleOwner)
                    }

                    else -> {}
                }
            }
        }
    }
}
