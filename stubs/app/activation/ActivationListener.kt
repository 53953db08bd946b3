// Stands in for the selection library's default OnItemActivatedListener (kind 23: declines).
package app.activation

class ActivationListener(@JvmField val kind: Int)
