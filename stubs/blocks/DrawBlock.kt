// Stand-in for a merged Compose draw lambda (kind, the block it hands the draw scope to).
package blocks

class DrawBlock(@JvmField val kind: Int, @JvmField val block: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        block(scope)
    }
}
