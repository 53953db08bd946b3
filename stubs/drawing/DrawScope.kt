// Compose's DrawScope: the Compose stand-in's.
package drawing

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
