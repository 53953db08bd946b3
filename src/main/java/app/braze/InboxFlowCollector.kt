package app.braze

import app.message.InAppAction
import ui.X_2
import ui.e0_2

/**
 * Collects in-app actions and forwards them to the handler
 */
class InboxFlowCollector(
    private val inboxFlow: X_2<InAppAction>,
    private val handler: NotificationDestinationHandler
) {
    /**
     * Suspends until the flow completes, passing each action to the handler in arrival order.
     */
    suspend fun run() {
        e0_2.j(inboxFlow).collect { action ->
            handler.onInAppActionClick(action)
        }
    }
}
