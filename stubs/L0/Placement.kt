// Stands in for Jetpack Compose (androidx.compose.ui.layout) under obfuscated names: L0.X_2 is
// Placeable (a = width, b = height), L0.W_2 its PlacementScope, whose static helpers d, f and g are
// placeRelative, placeRelativeWithLayer and place at (x, y). Nothing is drawn here: placing records
// the position on the placeable.
@file:Suppress("ClassName")

package L0

import androidx.compose.ui.layout.Placeable

abstract class X_2 : Placeable() {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    var placedX: Int = 0
        internal set
    var placedY: Int = 0
        internal set
}

open class W_2 : Placeable.PlacementScope() {
    companion object {
        private fun placeAt(placeable: X_2, x: Int, y: Int) {
            placeable.placedX = x
            placeable.placedY = y
        }

        /** placeRelative(placeable, x, y). */
        @JvmStatic fun d(scope: W_2, placeable: X_2, x: Int, y: Int) = placeAt(placeable, x, y)

        /** placeRelativeWithLayer(placeable, x, y). */
        @JvmStatic fun f(scope: W_2, placeable: X_2, x: Int, y: Int) = placeAt(placeable, x, y)

        /** place(placeable, x, y). */
        @JvmStatic fun g(scope: W_2, placeable: X_2, x: Int, y: Int) = placeAt(placeable, x, y)
    }
}
