// Stands in for a library's session state (sessionstate.SessionState): the session's id and index.
package sessionstate

data class SessionState(val sessionId: String, val sessionIndex: Int)
