/*
 * Asks the Braze client behind the inbox helper to refresh content cards, without waiting for any
 * result.
 */
package app.inbox2

import app.inbox.InboxManager
import app.model.readstate.BrazeInboxHelper

class RefreshInboxCards(private val inboxHelper: BrazeInboxHelper) {
    suspend operator fun invoke() {
        val braze = (inboxHelper as InboxManager).braze
        braze.requestContentCardsRefresh()
    }
}
