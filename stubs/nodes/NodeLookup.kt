// Stand-in for Compose's DelegatableNodeKt.requireOwner (ui.node): the owner a node is attached to.
package nodes

object NodeLookup {
    @JvmStatic
    fun requireOwner(node: layers.LayerNode): Any =
        node.owner ?: throw IllegalStateException("This node does not have an owner.")
}
