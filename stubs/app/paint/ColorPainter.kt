// Stands in for Compose's ColorPainter (androidx.compose.ui.graphics.painter) under the name the compiled
// text content (app.fragments.ComposableContent) uses: a painter of one packed colour; nothing is drawn.
package app.paint

class ColorPainter(@JvmField val color: Long) : androidx.compose.ui.graphics.painter.Painter()
