/*
 * Tells every action listener registered on the inbox manager that an in-app link was clicked,
 * handing each the same link in turn.
 */
package app.inbox2

import app.inbox.InboxManager
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction

class DispatchInboxAction(
    private val inboxViewModel: InboxContentViewModel,
    private val link: BrazeInAppAction.Link
) {
    suspend operator fun invoke() {
        val inboxManager = inboxViewModel.brazeInboxHelper as InboxManager
        inboxManager.actionListeners.forEach { listener ->
            listener.onInAppActionClick(link)
        }
    }
}
