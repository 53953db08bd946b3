package chat.zendesk

import android.app.Application
import chat.ChatManager
import com.elvalin.magic.R
import logging.AppLogger
import zendesk.android.Zendesk

class ZendeskChatManager(val application: Application) : ChatManager {
    var initialized = false

    /** The account screen's name for [initialized]: chat opens only once Zendesk is ready. */
    val enabled: Boolean get() = initialized

    init {
        // Zendesk starts with the manager; ZendeskInitCallback records whether it came up.
        val callback = ZendeskInitCallback(this)
        Zendesk.initialize(application, application.getString(R.string.zendesk_channel_key), callback, callback)
    }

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
