// Stands in for a result delivered as a pair (events.ResultEvent: first and second) to a result listener.
package events

typealias ResultEvent = Pair<Any?, Any?>
