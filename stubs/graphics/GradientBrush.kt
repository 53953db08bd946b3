// Stands in for Compose's LinearGradient brush (androidx.compose.ui.graphics) under the name
// graphics.GradientBrush: its colours, start and end (packed offsets) and tile mode; nothing is drawn.
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class GradientBrush(val colors: List<Color>, val start: Long, val end: Long, val tileMode: Int) : Brush()
