// Stands in for Compose UI's DepthSortedSet of layout nodes under the names the code uses: nodes kept
// ordered by depth in the tree (shallowest first), then by identity.
package app.layout

import java.util.TreeSet

interface Node {
    val depth: Int
    fun isAttached(): Boolean
}

object NodeOrder {
    val byDepth: Comparator<Node> = Comparator { a, b ->
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

class DepthSortedSet(comparator: Comparator<Node>) {
    private val set = TreeSet(comparator)

    fun add(node: Node) { set.add(node) }
    fun remove(node: Node): Boolean = set.remove(node)
    fun isEmpty(): Boolean = set.isEmpty()
    fun contains(node: Node): Boolean = set.contains(node)
    fun pop(): Node = set.pollFirst() ?: throw NoSuchElementException("empty")
    override fun toString(): String = set.toString()
}
