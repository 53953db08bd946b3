// Stands in for Compose's RoundRect (androidx.compose.ui.geometry) under the name geometry.RoundedRect:
// bounds and four corner radii, each a packed CornerRadius (x in the high 32 bits, y in the low).
package geometry

data class RoundedRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: Long,
    val topRightRadius: Long,
    val bottomRightRadius: Long,
    val bottomLeftRadius: Long
)
