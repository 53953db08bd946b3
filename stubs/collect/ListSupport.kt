// Stand-in for Guava's ImmutableList (builderWithExpectedSize, asList of an array, copyOf) and
// Lists.transform under the alias package collect.
package collect

object ListSupport {
    class Builder<E>(expectedSize: Int) {
        private val items = ArrayList<E>(expectedSize)

        fun add(item: E): Builder<E> = apply { items.add(item) }

        fun addAll(elements: Iterable<E>): Builder<E> = apply { items.addAll(elements) }

        fun build(): List<E> = java.util.Collections.unmodifiableList(ArrayList(items))
    }

    @JvmStatic
    fun builderWithExpectedSize(expectedSize: Int): Builder<Any?> = Builder(expectedSize)

    @JvmStatic
    fun <E> asList(elements: Array<E>): List<E> = java.util.Collections.unmodifiableList(elements.toList())

    @JvmStatic
    fun copyOf(elements: Collection<Any?>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList(elements))
}

object Transforms {
    /** A view of [list] with each element passed through [function]. */
    @JvmStatic
    fun <F, T> transform(list: List<F>, function: (F) -> T): List<T> = object : java.util.AbstractList<T>() {
        override val size: Int get() = list.size
        override fun get(index: Int): T = function(list[index])
    }
}
