package app.image

/**
 * Runs the node's invalidation through its gate.
 */
    suspend fun observeState(node: AsyncImageNode) {
        // Kind 3 makes the gate run N0.f_2.n on this node.
        node.gate.execute(
            NodeDispatchFunction(
                node,
                3,
            ),
        )
    }
