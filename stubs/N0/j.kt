// Stands in for Jetpack Compose: N0.j is the obfuscated ComposeUiNode.Companion (b the node
// constructor, d SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy, g SetCompositeKeyHash).
package N0

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

object j {
    @JvmField
    val b: Function0<LayoutNode> = { LayoutNode("Layout") }

    @JvmField
    val d: Function2<Any?, Any?, Unit> = { node, modifier -> (node as LayoutNode).setModifier(modifier as o0.p_2) }

    @JvmField
    val e: Function2<Any?, Any?, Unit> = { _, _ -> }

    @JvmField
    val f: Function2<Any?, Any?, Unit> = { _, _ -> }

    @JvmField
    val g: Function2<Any?, Any?, Unit> = { _, _ -> }
}

typealias ComposeUiNodeCompanion = ComposeUiNode.Companion
