// Stands in for Jetpack Compose (androidx.compose.ui.graphics): SolidColor (a brush of one colour)
// and the vector defaults' fill colour, under the readable names the decompiled icon builders use.
package app.graphics

import androidx.compose.ui.graphics.Color

/** A brush of one colour (the colour as its packed long). */
data class SolidColor(val value: Long) {
    val color: Color get() = Color(value)
}

/** The vector path defaults: the default fill colour is black. */
object Durations {
    @JvmField
    val defaultColor: Long = Color.Black.value
}
