// Stands in for Material Components' shape package (com.google.android.material.shape) under the
// obfuscated names the dashboard badge uses: CornerTreatment (RoundedCornerTreatment),
// AnchorController (RelativeCornerSize: a fraction of the shorter side), ShapeSpec
// (ShapeAppearanceModel with its four corners, corner sizes and edges; the edges are the tree's
// app.compat.PlatformAdapter EdgeTreatment) and ClientSettings (MaterialShapeDrawable, drawn here
// by a GradientDrawable with rounded corners).
package compat

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

/** A rounded corner. */
open class CornerTreatment

/** A corner size as a fraction of the shape's shorter side (1 gives a pill). */
class AnchorController(val relativeSize: Float)

/** The corners, their sizes and the edges of a shape. */
class ShapeSpec(@Suppress("UNUSED_PARAMETER") kind: Int) {
    var topLeftCorner: CornerTreatment? = null
    var topRightCorner: CornerTreatment? = null
    var bottomRightCorner: CornerTreatment? = null
    var bottomLeftCorner: CornerTreatment? = null
    var topLeftCornerSize: AnchorController? = null
    var topRightCornerSize: AnchorController? = null
    var bottomRightCornerSize: AnchorController? = null
    var bottomLeftCornerSize: AnchorController? = null
    var topLeftEdge: Any? = null
    var topRightEdge: Any? = null
    var bottomRightEdge: Any? = null
    var bottomLeftEdge: Any? = null
}

/** A drawable filled with one colour in the shape of [spec]; rounded corners take their relative size. */
class ClientSettings(val spec: ShapeSpec) : GradientDrawable() {
    init {
        shape = RECTANGLE
    }

    fun setFillColor(color: Int) = setColor(color)

    override fun onBoundsChange(r: Rect) {
        super.onBoundsChange(r)
        val side = minOf(r.width(), r.height()).toFloat()
        fun radius(corner: CornerTreatment?, size: AnchorController?) =
            if (corner == null || size == null) 0f else side * size.relativeSize / 2f
        val tl = radius(spec.topLeftCorner, spec.topLeftCornerSize)
        val tr = radius(spec.topRightCorner, spec.topRightCornerSize)
        val br = radius(spec.bottomRightCorner, spec.bottomRightCornerSize)
        val bl = radius(spec.bottomLeftCorner, spec.bottomLeftCornerSize)
        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }
}
