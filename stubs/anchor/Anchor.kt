// Stands in for ConstraintLayout Compose's anchor (ConstraintLayoutBaseScope.VerticalAnchor, not served)
// under the name the decompiled code uses: the referenced widget's id and the anchor's index
// (-2 start, -1 end, 0 left, 1 right).
package anchor

class Anchor(@JvmField val id: Any, @JvmField val index: Int)
