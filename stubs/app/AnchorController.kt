// Stand-in for ConstraintLayout Compose's HorizontalAnchor (ConstraintLayoutBaseScope) under the name
// the code uses: the id of the referenced layout and its anchor index (0 top, 1 bottom).
package app

class AnchorController(val id: Any, val index: Int)
