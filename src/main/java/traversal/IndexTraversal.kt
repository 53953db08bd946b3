package traversal

/**
 * Walking an index tree one step at a time: the next parent or child index of an index, -1 when
 * there is none, and the grandparent or grandchild when both steps exist.
 */
interface IndexTraversal {
    fun nextParentIndex(i: Int): Int

    fun nextChildIndex(i: Int): Int

    fun getGrandparentIndex(index: Int): Int

    fun getGrandchildIndex(index: Int): Int
}
