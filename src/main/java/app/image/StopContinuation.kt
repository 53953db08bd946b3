package app.image

/**
 * Stops the node's gate.
 */
    suspend fun stopNode(node: AsyncImageNode) {
        // Only the gate is stopped; the node's cached fields stay as they are.
        node.gate.stop()
    }
