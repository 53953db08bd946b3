// Stand-in for the value a dispatched consumer hands on (app.transport.DispatchedItem).
package app.transport

data class DispatchedItem(val value: Any?)
