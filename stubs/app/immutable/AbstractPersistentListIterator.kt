// Stands in for kotlinx.collections.immutable's AbstractListIterator (internal to that library, which
// this build does not use) under the name app.immutable.TrieIterator extends: a list iterator's
// position (index) among size elements. The third constructor argument (0 at the one call) is not read.
package app.immutable

abstract class AbstractPersistentListIterator(var index: Int, var size: Int, @Suppress("UNUSED_PARAMETER") unused: Int) :
    ListIterator<Any?> {
    override fun hasNext(): Boolean = index < size
    override fun hasPrevious(): Boolean = index > 0
    override fun nextIndex(): Int = index
    override fun previousIndex(): Int = index - 1
}
