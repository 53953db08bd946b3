/*
 * Receives the result of Zendesk.initialize and stores it in the manager's initialized flag, which
 * logout checks. On success it also attaches the event logger and turns off the SDK's own logging.
 */
package chat.zendesk

import logging.AppLogger
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk
import zendesk.logger.Logger

class ZendeskInitCallback(val manager: ZendeskChatManager) : SuccessCallback<Zendesk>, FailureCallback {
    override fun onSuccess(zendesk: Zendesk) {
        manager.initialized = true
        AppLogger.i("Initialization successful")
        zendesk.addEventListener(ZendeskEventLogger())
        Logger.setLoggable(false)
    }

    override fun onFailure(error: Throwable) {
        manager.initialized = false
        AppLogger.e("Initialization failed ${error.message}", throwable = error)
    }
}
