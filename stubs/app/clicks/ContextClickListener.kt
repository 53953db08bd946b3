// Stands in for the selection library's default OnContextClickListener (kind 23: declines).
package app.clicks

class ContextClickListener(@JvmField val kind: Int)
