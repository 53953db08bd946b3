// Stands in for androidx.cardview's RoundRectDrawable (setPadding's fields) under the obfuscated name
// v.b_2, on the card background the tree draws (cardview.RoundRectBackground): e the padding (maximum
// elevation), f insetForPadding, g insetForRadius, a the radius, b(bounds) updates the bounds.
// v.c_2 is RoundRectDrawableWithShadow's padding math (cardview.ShadowPadding): a horizontal, b vertical.
@file:Suppress("ClassName")

package v

import android.content.res.ColorStateList
import android.graphics.Rect
import cardview.RoundRectBackground
import cardview.ShadowPadding

open class b_2(color: ColorStateList?, radius: Float) : RoundRectBackground(color, radius) {
    var e: Float
        get() = padding
        set(value) {
            padding = value
        }

    @JvmField var f: Boolean = false

    @JvmField var g: Boolean = true

    val a: Float get() = radius

    fun b(bounds: Rect?) {
        bounds?.let { setBounds(it) }
    }
}

object c_2 {
    @JvmStatic
    fun a(maxElevation: Float, radius: Float, addPaddingForCorners: Boolean): Float =
        ShadowPadding.horizontal(maxElevation, radius, addPaddingForCorners)

    @JvmStatic
    fun b(maxElevation: Float, radius: Float, addPaddingForCorners: Boolean): Float =
        ShadowPadding.vertical(maxElevation, radius, addPaddingForCorners)
}
