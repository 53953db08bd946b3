// Stands in for Jetpack Compose (androidx.compose.ui.layout) under the obfuscated name L0.t_2:
// LayoutCoordinates, whose s() is its size packed as Compose packs IntSize (width in the high
// 32 bits, height in the low 32 bits).
@file:Suppress("ClassName")

package L0

import androidx.compose.ui.layout.LayoutCoordinates

interface t_2 : LayoutCoordinates {
    fun s(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
}
