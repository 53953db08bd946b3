/*
 * Reacts to two account-screen LiveData streams, chosen by kind. Kind 0 waits for feature flags,
 * then registers a kind-1 instance of itself on the inbox updates. Kind 1, on a true value, opens
 * the account tab through a deep link and saves the current time as the inbox last-seen time.
 */
package app.account

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlags
import app.inbox2.InboxViewModel
import app.util6.SheetDragCallback
import com.elvalin.magic.deeplinking.domain.DeepLinkAccount
import com.elvalin.magic.view.me.AccountTabType
import com.elvalin.magic.view.me.MeMainFragment
import kotlinx.coroutines.launch

class MeStateObserver(
    private val fragment: MeMainFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                value as FeatureFlags
                val meFragment = fragment
                val inboxUpdates = (meFragment.inboxViewModel as InboxViewModel).observeInbox()
                val viewLifecycleOwner = meFragment.viewLifecycleOwner
                SheetDragCallback.observeOnce(
                    inboxUpdates as androidx.lifecycle.LiveData<Any?>, viewLifecycleOwner,
                    MeStateObserver(meFragment, 1)
                )
            }
            else -> {
                // A false value leaves both the screen and the last-seen time untouched.
                val deepLink = value as Boolean
                if (deepLink) {
                    val account = DeepLinkAccount(AccountTabType.ACCOUNT)
                    val meFragment = fragment
                    meFragment.openDeepLinkAccount(account)
                    // The time is read before launching, so the saved value marks when the change
                    // was handled rather than when the coroutine runs.
                    val currentTimeMillis = System.currentTimeMillis()
                    val inboxViewModel = meFragment.inboxViewModel as InboxViewModel
                    inboxViewModel.viewModelScope.launch {
                        inboxViewModel.saveInboxLastSeen(currentTimeMillis)
                    }
                }
            }
        }
    }
}
