// Stands in for a library's session-state listener (session.SessionUpdateListener).
package session

import sessionstate.SessionState

fun interface SessionUpdateListener {
    fun accept(state: SessionState)
}
