// Stands in for Snowplow's SessionState under the name session.SessionState (the one class is
// sessionstate.SessionState).
package session

typealias SessionState = sessionstate.SessionState
