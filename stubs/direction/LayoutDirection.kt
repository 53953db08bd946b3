// Compose's LayoutDirection: the Compose stand-in's.
package direction

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
