// Compose's LayoutNode: the Compose stand-in's node.
package node

typealias LayoutNode = androidx.compose.ui.node.LayoutNode
