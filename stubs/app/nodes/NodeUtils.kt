// Stand-in for Compose's invalidateDraw on a draw node (app.nodes.NodeUtils): counts the requests,
// as no frame is drawn here.
package app.nodes

object NodeUtils {
    @JvmStatic
    var invalidations = 0
        private set

    @JvmStatic
    fun invalidate(node: Any) {
        invalidations++
    }
}
