// Stands in for Jetpack Compose (androidx.compose.ui.graphics), obfuscated: I_2.a RectangleShape,
// M_2 Shape, r_2 Color (a long, with its constants), x_2.a the default shadow colour, l_2
// ColorFilter, J_2 the graphics-layer scope.
package v0

import androidx.compose.ui.graphics.RectangleShape

object I_2 {
    @JvmField
    val a: androidx.compose.ui.graphics.Shape = RectangleShape
}

typealias M_2 = androidx.compose.ui.graphics.Shape
typealias l_2 = androidx.compose.ui.graphics.ColorFilter

/** Color as the decompiled code holds it: a packed long. */
@JvmInline
value class r_2(val value: Long) {
    companion object {
        /** Black */
        const val a: Long = 0xFF000000L
        /** White */
        const val b: Long = 0xFFFFFFFFL
        /** Transparent */
        const val c: Long = 0x00000000L
        /** Gray */
        const val d: Long = 0xFF888888L
        /** LightGray */
        const val e: Long = 0xFFCCCCCCL
        /** Red */
        const val f: Long = 0xFFFF0000L
        /** Unspecified */
        const val g: Long = 0x10L shl 32

        /** copy(alpha) */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = (color and 0xFFFFFFL) or (((alpha.coerceIn(0f, 1f) * 255f + 0.5f).toLong()) shl 24)
    }
}

object x_2 {
    /** DefaultShadowColor (black) */
    @JvmField
    val a: Long = 0xFF000000L
}

/** GraphicsLayerScope: the values a layer block sets, never drawn. */
open class J_2 {
    @JvmField var alpha: Float = 1f
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
    @JvmField var translationX: Float = 0f
    @JvmField var translationY: Float = 0f
    @JvmField var cameraDistance: Float = 8f

    /** The layer's density (GraphicsLayerScope is a Density): [LayerDensity.a] is getDensity. */
    @JvmField val s: LayerDensity = LayerDensity(1f)

    /** setAlpha */
    fun b(value: Float) { alpha = value }

    /** setCameraDistance */
    fun e(value: Float) { cameraDistance = value }

    /** setScaleX */
    fun n(value: Float) { scaleX = value }

    /** setScaleY */
    fun o(value: Float) { scaleY = value }
}

/** A graphics layer's Density as the layer block reads it. */
class LayerDensity(private val density: Float) {
    fun a(): Float = density
}
