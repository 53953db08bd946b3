// Stands in for Compose runtime's iterator over a MutableScatterSet (obfuscated c_2): walks the set
// and removes the current element on remove().
package h0

class c_2<E>(set: w.J_2<E>) : MutableIterator<E> {
    private val iterator = set.iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): E = iterator.next()

    override fun remove() = iterator.remove()
}
