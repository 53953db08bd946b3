package app.modifier

import app.layout.HostNode

/**
 * A node of a layout node's modifier chain: [kindMask] holds the node kinds it is,
 * [aggregateMask] those of it and the nodes after it; [parent] is the node before it.
 */
open class ChainNode {
    var isAttached: Boolean = false
    var kindMask: Int = 0
    var aggregateMask: Int = 0
    var parent: ChainNode? = null
    var child: ChainNode? = null

    /** The layout node the chain belongs to (set on attach). */
    var host: HostNode? = null
}
