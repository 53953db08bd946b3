package chat.zendesk

import android.app.Application
import chat.ChatManager
import logging.AppLogger
import zendesk.android.Zendesk

class ZendeskChatManager(val application: Application) : ChatManager {
    var initialized = false

    /**
     * Calls Zendesk only after a successful init; otherwise it just logs.
     */
    override suspend fun logout() {
        AppLogger.d("logout $initialized")
        if (initialized) {
            Zendesk.instance.logoutUser()
        }
    }
}
