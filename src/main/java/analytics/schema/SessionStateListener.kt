/*
 * Logs each received session state's session ids, event id, index and user id as one line.
 */
package analytics.schema

import logging.AppLogger
import session.SessionState
import util.ValueReceiver

internal class SessionStateListener : ValueReceiver {
    override fun accept(t: Any?) {
        // Expects a non-null SessionState; a null value throws.
        val state = t as SessionState?
        AppLogger.log("Session: " + state!!.sessionId + " previous:" + state.previousSessionId + " eventId: " + state.eventId + " index: " + state.index + " userId: " + state.userId)
    }
}
