// Stands in for a list kept as its first element and the rest (app.items.ItemGroup), whose
// implementation is not in the tree; app.functions.SwitchFunction0 kind 23 flattens it.
package app.items

class ItemGroup(@JvmField val head: Any?, @JvmField val rest: Collection<Any?>?)
