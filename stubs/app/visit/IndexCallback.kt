// Stand-in for a library's visitor callback under the name app.ui.TypedHolder implements: each
// index (relation) of a node.
package app.visit

interface IndexCallback {
    fun onIndex(key: IndexedNode, relation: Int)
}
