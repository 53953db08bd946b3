// Stands in for the selection check app.events.ReceiverFunctionAdapter kind 3 is bound to: it keeps
// the last answer given (whether the position can be selected).
package selection

open class SelectionChecker {
    @JvmField
    var lastResult: Boolean = false
}
