package app.image

import kotlin.jvm.internal.Lambda

/**
 * Lambda bound to [node]; [kind] selects what it returns or does.
 */
class NodeDispatchFunction(
    val node: AsyncImageNode,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kinds 0 and 1 return null when the node has no drawableState. Any kind above 2 runs N0.f_2.n
     * on the node and returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> node.drawableState?.currentDrawable()
        1 -> node.drawableState?.currentPainter()
        2 -> Ga.b_2(1, node)
        else -> {
            N0.f_2.n(node)
            Unit
        }
    }
}
