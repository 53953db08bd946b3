// Stands in for kotlin.coroutines.Continuation under the name app.ui.compose.SuspendAction uses
// (continuation.ContinuationRef): a continuation of any value.
package continuation

typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
