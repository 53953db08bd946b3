/*
 * Iterates a list stored as a 32-way trie of arrays. path holds the chain of nodes from the root
 * down to the current leaf, so each step mostly reads one leaf slot. next and previous move index
 * and refill only the levels below the segments that changed. atRootLeaf marks the end position,
 * where path still points at the last leaf.
 */
package app.immutable

import app.work.FragmentAccess
import java.util.NoSuchElementException

// Walks the leaves of a 32-way trie; each level consumes 5 bits of the index.
class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var depth: Int
) : AbstractPersistentListIterator(index, size,0) {

    lateinit var path: Array<Any?>
    var atRootLeaf = false

    init {
        if (index == size)  atRootLeaf = true
        path =  Array(depth) {null}
        path [0] = root
        // At the end position the path is built for index - 1, so a following previous can return
        // the last element without refilling.
        fillPath(index - (if (atRootLeaf) 1 else 0), 1)
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement()
        when {
            ++index == size -> atRootLeaf = true
            else -> realignPath(0)
        }

        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        when {
        atRootLeaf -> {
                atRootLeaf = false
                return currentElement()
            }
        else -> {
                realignPath(31)
                return currentElement()
            }
        }
    }

    fun realignPath(bits: Int)  {
        var shift: Int = 0
        // next passes 0 and previous passes 31. shift grows by 5 for each index segment equal to
        // that value, and the levels below the first unchanged one are then refilled.
        while (FragmentAccess.indexSegment(index, shift) == bits) {
            shift += 5
        }
        if (shift > 0) {
            val pathIndex = depth - 1 - shift / 5
            fillPath(index, pathIndex + 1)
        }
    }
    fun currentElement(): Any? {
        // The low 5 bits pick the slot within the leaf; for example, index 37 reads slot 5.
        val localIndex = index and 0x1f
        return (path[depth-1] as Array<Any?>)[localIndex]
    }

    fun fillPath(index: Int, fromIndex: Int) {
        // Starts with 5 bits for each level still to fill and drops 5 per level going down, so the
        // leaf level uses the lowest shift.
        var shift = ((depth - fromIndex) * 5)
        for (i in fromIndex ..depth - 1) {
            val node = FragmentAccess.indexSegment(index, shift)
            path[i] = (path[i-1] as Array<Any?>)[node]
            shift -= 5
        }
    }
}
