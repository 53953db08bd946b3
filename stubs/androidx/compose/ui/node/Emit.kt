// Stands in for Jetpack Compose: how the stand-in's UI elements record themselves. Each element
// call adds a node (under the node of the enclosing element) and groups its content under its
// call site, so that remembered values inside stay with their call.
package androidx.compose.ui.node

import androidx.compose.runtime.CurrentComposer
import androidx.compose.runtime.callSiteKey

/** Adds a node of [kind], sets [modifier] and [configure] on it, then runs [content] inside it. */
fun emitNode(kind: String, modifier: o0.p_2 = o0.p_2.Companion, configure: LayoutNode.() -> Unit = {}, content: () -> Unit = {}): LayoutNode {
    val c = CurrentComposer.require()
    c.startMovableGroup(callSiteKey(), null)
    val node = LayoutNode(kind)
    node.setModifier(modifier)
    node.configure()
    c.pushNode(node)
    try {
        content()
    } finally {
        c.popNode()
        c.endMovableGroup()
    }
    return node
}

/** Runs [content] in its own group (by call site and [key]), without a node. */
fun <T> group(key: Any?, content: () -> T): T {
    val c = CurrentComposer.require()
    c.startMovableGroup(callSiteKey(), key)
    try {
        return content()
    } finally {
        c.endMovableGroup()
    }
}
