// Stands in for Jetpack Compose (androidx.compose.ui.node), obfuscated: N0.G_2 is LayoutNode,
// N0.A0_2 a SemanticsModifierNode, N0.n_2 a DelegatingNode (p its first delegate), N0.f_2 the
// node helpers (f pops the last node of a MutableVector, null when there is none; p invalidateSemantics;
// x requireLayoutNode), N0.t_2 a NodeCoordinator.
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

    /** requireLayoutNode, as far as a bounds check reads it: F its node chain. */
    @JvmStatic
    fun x(node: o0.o_2): NodeOwner = NodeOwner(NodeChain(t_2(node)))
}

/** A node's layout node as [f_2.x] gives it: F its node chain. */
class NodeOwner(@JvmField val F: NodeChain)

/** NodeChain: c its inner coordinator. */
class NodeChain(@JvmField val c: Any?)

/** NodeCoordinator: M its tail node; M(offset) is localToRoot (nothing is laid out, so the offset stays). */
open class t_2(@JvmField val M: o0.o_2) {
    fun M(relativeToLocal: Long): Long = relativeToLocal
}
