// Stands in for kotlin-reflect's SmartList (org.jetbrains.kotlin.utils) under the name shared.ItemList:
// a list, here a plain ArrayList.
package shared

class ItemList : ArrayList<Any?>()
