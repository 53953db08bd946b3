// Stands in for Jetpack Compose: o0.o_2 is the obfuscated androidx.compose.ui.Modifier.Node, a link
// of a layout node's modifier-node chain: a the node itself, c its kind set, d the kinds of it and
// the nodes after it, f the next node. Nothing adds nodes to a chain here (modifiers hand what they
// carry straight to the LayoutNode), so a chain holds only its empty head.
package o0

abstract class o_2 {
    @JvmField
    var a: o_2 = this

    /** kindSet */
    @JvmField
    var c: Int = 0

    /** aggregateChildKindSet */
    @JvmField
    var d: Int = 0

    /** child */
    @JvmField
    var f: o_2? = null

    /** isAttached (no node is attached here) */
    @JvmField
    var n: Boolean = false
}
