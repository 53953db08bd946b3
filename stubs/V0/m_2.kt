// Stands in for Jetpack Compose (androidx.compose.ui.semantics), obfuscated: V0.m_2 is SemanticsNode,
// the semantics of a layout node: its outer semantics node, whether descendants are merged, the
// layout node and its configuration.
package V0

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class m_2(
    val outerSemanticsNode: o0.o_2,
    val mergingEnabled: Boolean,
    val layoutNode: LayoutNode,
    val unmergedConfig: SemanticsPropertyReceiver
)
