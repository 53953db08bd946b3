package app.feature

import com.elvalin.magic.MagicBaseActivity
import kotlin.jvm.internal.H_2
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/**
 * Follows the inbox feature flag for the activity: the box remembers whether the inbox is shown, so
 * a repeated start does not observe it twice; when the flag turns on the inbox's unread state drives
 * the account tab's badge, when it turns off the badge is cleared.
 */
class InternalFeatureCollector(
    private val kind: Int,
    private val shown: H_2,
    private val activity: MagicBaseActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        AppLogger.debug("internalFeatureEnabled: $value")
        if (value && !shown.a) {
            shown.a = true
            activity.inboxViewModel.observeInbox().observe(activity) { unread ->
                if (shown.a) activity.setBottomNavBadge(com.elvalin.magic.R.id.account_nav, unread as Boolean, null)
            }
        } else if (!value && shown.a) {
            shown.a = false
            activity.setBottomNavBadge(com.elvalin.magic.R.id.account_nav, false, null)
        }
    }
}
