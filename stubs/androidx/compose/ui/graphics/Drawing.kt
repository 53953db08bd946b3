// Stands in for Jetpack Compose (androidx.compose.ui.graphics): the canvas, paint, path and outline
// types, backed by android.graphics where a drawing call reaches the platform canvas.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

class Canvas(val platformCanvas: android.graphics.Canvas = android.graphics.Canvas()) {
    fun save() { platformCanvas.save() }
    fun restore() { platformCanvas.restore() }
    /** save, under its obfuscated name */
    fun i() = save()
    fun enableZ() {}
    fun disableZ() {}
    /**
     * clipOp is ignored, so Difference clips like Intersect here, whereas Compose cuts the
     * rectangle out.
     */
    fun clipRect(rect: Rect, clipOp: ClipOp = ClipOp.Intersect) {
        platformCanvas.clipRect(rect.left, rect.top, rect.right, rect.bottom)
    }
    fun clipPath(path: Path, clipOp: ClipOp = ClipOp.Intersect) {
        platformCanvas.clipPath(path.asAndroidPath())
    }
}

val Canvas.nativeCanvas: android.graphics.Canvas get() = platformCanvas

class Paint {
    private val framework = android.graphics.Paint()
    var alpha: Float = 1f
        set(value) { field = value; framework.alpha = (value * 255f).toInt().coerceIn(0, 255) }
    /**
     * blendMode and colorFilter are only stored here, never passed to the framework paint as
     * Compose does.
     */
    var blendMode: BlendMode = BlendMode.SrcOver
    var colorFilter: ColorFilter? = null
    fun asFrameworkPaint(): android.graphics.Paint = framework
}

class Path {
    private val framework = android.graphics.Path()
    fun rewind() = framework.rewind()
    fun addRoundRect(roundRect: RoundRect) {
        framework.addRoundRect(
            roundRect.left, roundRect.top, roundRect.right, roundRect.bottom,
            roundRect.radiusX, roundRect.radiusY, android.graphics.Path.Direction.CCW
        )
    }
    fun asAndroidPath(): android.graphics.Path = framework
}

sealed class Outline {
    class Rectangle(val rect: Rect) : Outline()
    class Rounded(val roundRect: RoundRect) : Outline()
    class Generic(val path: Path) : Outline()
}
