// Stands in for Jetpack Compose's layout placement under the tree's readable name (package measure):
// PlacementContext is Placeable.PlacementScope, the receiver a layout's placement block runs in.
package measure

typealias PlacementContext = androidx.compose.ui.layout.Placeable.PlacementScope
