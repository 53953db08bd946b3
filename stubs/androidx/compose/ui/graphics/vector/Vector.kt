// Stands in for Jetpack Compose (androidx.compose.ui.graphics.vector): vector images as values.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.painter.Painter

open class ImageVector(val name: String, val resId: Int = 0) {
    companion object
}

class VectorPainter(val image: ImageVector) : Painter() {
    override fun toString(): String = "VectorPainter(${image.name})"
}

fun rememberVectorPainter(image: ImageVector): VectorPainter = VectorPainter(image)
