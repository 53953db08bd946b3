// Stands in for Jetpack Compose (androidx.compose.foundation.shape.RoundedCornerShapeKt) under its
// obfuscated name M.g_2: a is CircleShape.
@file:Suppress("ClassName")

package M

object g_2 {
    @JvmField
    val a: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.CircleShape
}
