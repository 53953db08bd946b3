package app.layout

import app.modifier.ChainNode

/** A layout node: its modifier chain ([nodes], head to tail) and the layout node above it. */
class HostNode(val nodes: Chain, private val parent: HostNode?) {
    class Chain(val head: ChainNode, val tail: ChainNode)

    fun parentNode(): HostNode? = parent
}

/** The layout node [node] is attached to; an unattached node has none. */
fun requireHostNode(node: ChainNode): HostNode =
    node.host ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")
