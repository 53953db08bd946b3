// Stands in for Jetpack Compose (androidx.compose.ui.node): the node tree a composition records in
// place of layout. Each node keeps what a user or a run can see and do: its text, content
// description, test tag, and its click, value-change and dismiss handlers. The host view exposes
// the root so that a run can find a node by text or tag and click it or type into it.
package androidx.compose.ui.node

import androidx.compose.runtime.HostComposition

interface ComposeUiNode {
    companion object {
        @JvmField
        val Constructor: () -> ComposeUiNode = { LayoutNode("Layout") }

        @JvmField
        val SetModifier: ComposeUiNode.(o0.p_2) -> Unit = { (this as LayoutNode).setModifier(it) }

        @JvmField
        val SetMeasurePolicy: ComposeUiNode.(Any?) -> Unit = {}

        @JvmField
        val SetResolvedCompositionLocals: ComposeUiNode.(Any?) -> Unit = {}

        @JvmField
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = {}

        @JvmField
        val SetDensity: ComposeUiNode.(Any?) -> Unit = {}
    }
}

class LayoutNode(var kind: String) : ComposeUiNode {
    var parent: LayoutNode? = null
    val children = ArrayList<LayoutNode>()

    var text: String? = null
    var contentDescription: String? = null
    var testTag: String? = null
    var role: String? = null
    var heading = false
    var selected: Boolean? = null
    var checked: Boolean? = null
    var enabled = true
    /** The text a text field holds. */
    var editableText: String? = null
    var onClick: (() -> Unit)? = null
    var onLongClick: (() -> Unit)? = null
    var onValueChange: ((Any?) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    /** Extra semantics (key to value) a semantics block set. */
    val properties = LinkedHashMap<String, Any?>()

    /** The composition whose tree this is (set on the root). */
    var composition: HostComposition? = null

    fun setModifier(modifier: o0.p_2) {
        for (e in modifier.elements()) e.applyTo(this)
    }

    val root: LayoutNode get() = parent?.root ?: this

    /** This node and all below it, depth first. */
    fun all(): List<LayoutNode> {
        val out = ArrayList<LayoutNode>()
        fun walk(n: LayoutNode) {
            out.add(n)
            for (c in n.children) walk(c)
        }
        walk(this)
        return out
    }

    /** Texts (text, then content description) of this node and all below it, in order. */
    fun texts(): List<String> = all().mapNotNull { it.text ?: it.editableText }

    fun findByText(text: String, substring: Boolean = false): LayoutNode? =
        all().firstOrNull { n ->
            listOfNotNull(n.text, n.editableText, n.contentDescription).any { if (substring) it.contains(text) else it == text }
        }

    fun findByTag(tag: String): LayoutNode? = all().firstOrNull { it.testTag == tag }

    fun findAllByTag(tag: String): List<LayoutNode> = all().filter { it.testTag == tag }

    /** The nearest handler: this node's, else its closest ancestor's (a Text inside a Button). */
    private fun <T> up(get: (LayoutNode) -> T?): T? {
        var n: LayoutNode? = this
        while (n != null) {
            val v = get(n)
            if (v != null) return v
            n = n.parent
        }
        return null
    }

    fun click(): Boolean {
        val handler = up { it.onClick } ?: return false
        handler()
        root.composition?.flush()
        return true
    }

    fun type(value: String): Boolean {
        val handler = up { it.onValueChange } ?: return false
        handler(value)
        root.composition?.flush()
        return true
    }

    fun dismiss(): Boolean {
        val handler = up { it.onDismiss } ?: return false
        handler()
        root.composition?.flush()
        return true
    }

    /** An indented listing of the nodes that show or do something. */
    fun dump(): String {
        val sb = StringBuilder()
        fun walk(n: LayoutNode, depth: Int) {
            val parts = ArrayList<String>()
            n.text?.let { parts.add("text=\"$it\"") }
            n.editableText?.let { parts.add("value=\"$it\"") }
            n.contentDescription?.let { parts.add("desc=\"$it\"") }
            n.testTag?.let { parts.add("tag=$it") }
            n.role?.let { parts.add("role=$it") }
            n.selected?.let { parts.add("selected=$it") }
            n.checked?.let { parts.add("checked=$it") }
            if (!n.enabled) parts.add("disabled")
            if (n.onClick != null) parts.add("clickable")
            if (n.onValueChange != null) parts.add("editable")
            val shown = parts.isNotEmpty()
            if (shown) sb.append("  ".repeat(depth)).append(n.kind).append(' ').append(parts.joinToString(" ")).append('\n')
            for (c in n.children) walk(c, if (shown) depth + 1 else depth)
        }
        walk(this, 0)
        return sb.toString()
    }

    override fun toString(): String = "LayoutNode($kind, text=$text, tag=$testTag)"

    /** nodes: the modifier-node chain (f its head; nothing is added to it here). */
    @JvmField
    val F: NodeChain = NodeChain()

    /**
     * hitTest(pointerPosition, hitTestResult, pointerType, isTouchEvent): no layout runs here, so no
     * node has bounds and no position falls on one; the result is left as it was.
     */
    fun A(pointerPosition: Long, hitTestResult: N0.r_2?, pointerType: Int, isTouchEvent: Boolean) {
    }

    /** collapsedSemantics: none, the semantics blocks write straight onto the node. */
    fun x(): androidx.compose.ui.semantics.SemanticsPropertyReceiver? = null
}

/** The modifier-node chain of a layout node: f is its (empty) head. */
class NodeChain {
    @JvmField
    var f: o0.o_2 = object : o0.o_2() {}
}
