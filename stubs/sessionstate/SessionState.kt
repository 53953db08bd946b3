// Stands in for a library's session state (Snowplow's SessionState, as sessionstate.SessionState and
// session.SessionState): the session's id and index, the previous session, its first event and user.
package sessionstate

data class SessionState(
    val sessionId: String,
    val sessionIndex: Int,
    val previousSessionId: String? = null,
    val eventId: String? = null,
    val userId: String? = null,
) {
    /** The session's index (the name the session listener reads). */
    val index: Int get() = sessionIndex
}
