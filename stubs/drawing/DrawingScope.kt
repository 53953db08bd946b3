// Stands in for Jetpack Compose's DrawScope under the name drawing.DrawingScope (the Compose stand-in's
// DrawScope; drawRoundedRect is its drawRoundRect with defaults, on the DrawScope companion).
package drawing

typealias DrawingScope = androidx.compose.ui.graphics.drawscope.DrawScope
