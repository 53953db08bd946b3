/*
 * Observer callback whose integer kind picks one of four handlers: push permission sync, account
 * badge, account state, or basket badge. The kind 2 handler creates a kind 3 callback to observe
 * the basket state once the account state is no longer Loading. Any kind other than 0, 1 or 2
 * falls through to the basket handler.
 */
package app.magic.activity

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import app.notification.PushNotificationData
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.result2.SuccessResult
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import kotlinx.coroutines.launch

// Observer callbacks of MagicBaseActivity, selected by kind
class MagicActivityCallback(
    private val activity: MagicBaseActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Syncs the stored push permission state with the system setting
            0 -> {
                // The argument must be PushNotificationData for kind 0; any other type throws a
                // ClassCastException here.
                val (hasPermission, source) = arg as PushNotificationData

                val notificationManager = NotificationManagerCompat.from(activity.applicationContext)
                val currentPermission = notificationManager.areNotificationsEnabled()

                // When the stored flag differs from the system setting, the system value wins and
                // is sent to trackingToggleTask; otherwise the stored value is fetched with its
                // source.
                if (hasPermission != currentPermission) {
                    activity.updateViewModel.run {
                        viewModelScope.launch {
                            trackingToggleTask(currentPermission)
                        }
                    }
                } else {
                    activity.updateViewModel.fetchWithDefaults(
                        hasPermission,
                        from = source
                    )
                }
            }

            // Shows or hides the account tab badge
            1 -> (arg as Boolean).also { show ->
                activity.setBottomNavBadge(R.id.account_nav, show, null)
            }

            // Once the account is no longer loading, observes the basket count
            2 -> (arg as UiState<*>).also { response ->
                AppLogger.debug("loadUserData: getAccount $response")
                // Loading is ignored; any other state starts the basket observation.
                when (response) {
                    is Loading -> {}
                    else -> activity.accountViewModel.value.getBasketState().observe(
                        activity, Observer<Any?>(MagicActivityCallback(activity, 3))
                    )
                }
            }

            // Updates the basket tab badge with the item count
            else -> (arg as UiState<*>).also { basketResponse ->
                when (basketResponse) {
                    is Success -> {
                        val basketResult = basketResponse.data
                        // Data that is not a SuccessResult leaves the badge unchanged.
                        if (basketResult is SuccessResult) {
                            val basketCount = basketResult.quantity
                            // Example: quantity 3 shows the basket badge with 3; quantity 0 hides
                            // it.
                            activity.setBottomNavBadge(
                                R.id.basket_nav,
                                basketCount > 0,
                                basketCount,
                            )
                        }
                    }

                    else -> AppLogger.debug("loadBasketCount: $basketResponse")
                }
            }
        }
    }
}
