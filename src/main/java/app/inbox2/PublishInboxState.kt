/*
 * Fetches the inbox through the view model and stores the outcome in its inbox state. A loaded
 * result becomes a success with its messages, and any other result becomes an error.
 */
package app.inbox2

import app.message.InboxLoaded
import api.ApiError
import app.prefs.sync.Error
import app.prefs.sync.Success

class PublishInboxState(private val inboxViewModel: InboxContentViewModel) {
    suspend operator fun invoke() {
        val result = inboxViewModel.getInbox()
        val messages = if (result is InboxLoaded) {
            Success(result.messages)
        } else {
            Error(ApiError(error = ""))
        }
        inboxViewModel.inboxState.value = messages
    }
}
