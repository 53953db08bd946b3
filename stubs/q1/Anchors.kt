// Stands in for ConstraintLayout for Compose's references and helper anchors under the obfuscated
// package q1: m_2 LayoutReference and n_2 ConstrainedLayoutReference (both the stand-in's
// ConstrainedLayoutReference), c_2 ConstraintLayoutBaseScope.HorizontalAnchor and d_2 VerticalAnchor
// (id, index, reference) as a barrier or guideline gives them.
@file:Suppress("ClassName")

package q1

typealias m_2 = androidx.constraintlayout.compose.ConstrainedLayoutReference
typealias n_2 = androidx.constraintlayout.compose.ConstrainedLayoutReference

class c_2(@JvmField val id: Any, @JvmField val index: Int, @JvmField val reference: m_2)

class d_2(@JvmField val id: Any, @JvmField val index: Int, @JvmField val reference: m_2)
