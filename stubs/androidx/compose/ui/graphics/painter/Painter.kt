// Stands in for Jetpack Compose (androidx.compose.ui.graphics.painter): a painter names what it
// would paint (a drawable resource, a bitmap, a colour); nothing is drawn.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.graphics.Color

abstract class Painter {
    override fun toString(): String = javaClass.simpleName
}

/** A drawable resource by id (and its name, for reading the node tree). */
class ResourcePainter(val resId: Int, val name: String?) : Painter() {
    override fun toString(): String = "Painter(${name ?: resId})"
}

class ColorPainter(val color: Color) : Painter()

class BitmapPainter(val image: Any?) : Painter()
