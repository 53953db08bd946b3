// Stands in for Compose foundation's RoundedCornerShape(size) and CircleShape under the readable names
// the tree's compiled composables use (shapes.RoundedShapes).
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object RoundedShapes {
    @JvmField
    val circle: Shape = CircleShape

    @JvmStatic
    fun rounded(size: Float): Shape = RoundedCornerShape(Dp(size))
}
