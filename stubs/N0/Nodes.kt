// Stands in for Jetpack Compose (androidx.compose.ui.node), obfuscated: N0.G_2 is LayoutNode,
// N0.A0_2 a SemanticsModifierNode, N0.n_2 a DelegatingNode (p its first delegate), N0.f_2 the
// node helpers (f pops the last node of a MutableVector, null when there is none; p invalidateSemantics).
package N0

typealias G_2 = androidx.compose.ui.node.LayoutNode

/** SemanticsModifierNode: s0 is shouldMergeDescendantSemantics. */
abstract class A0_2 : o0.o_2() {
    open fun s0(): Boolean = false
}

/** DelegatingNode: p is the head of its delegates. */
abstract class n_2 : o0.o_2() {
    @JvmField
    var p: o0.o_2? = null
}

object f_2 {
    /** invalidateSemantics: asks for the node's semantics to be read again; nothing renders here. */
    @JvmStatic
    fun p(node: A0_2) {
    }

    /** pop: removes and returns the last node of [stack], or null when it is null or empty. */
    @JvmStatic
    fun f(stack: d0.e_2<o0.o_2>?): o0.o_2? {
        if (stack == null || stack.c == 0) return null
        stack.c--
        val node = stack.a[stack.c]
        stack.a[stack.c] = null
        return node
    }

    /** invalidateDraw: asks for the node to be drawn again; nothing renders here. */
    @JvmStatic
    fun n(node: Any) {
    }

    /** invalidateMeasurement: asks for the node to be measured again; nothing renders here. */
    @JvmStatic
    fun o(node: Any) {
    }
}
