// Stands in for Guava's ImmutableList (ItemList, copyOf) and a plain list source (ListSource) under the names the Media3 queue tracker uses.
package app.collect

typealias ListSource = List<Any?>

class ItemList private constructor(items: List<Any?>) : List<Any?> by items {
    companion object {
        @JvmStatic
        fun copyOf(items: Collection<Any?>): ItemList = ItemList(java.util.Collections.unmodifiableList(ArrayList(items)))
    }
}
