/*
 * Sets a graphics layer from a page offset. Only the offset's absolute value is used, so -0.4 and
 * 0.4 give the same result.
 */
package app.ui.effects

import bh.k_2
import app.compat.d_2
import kotlin.math.abs
import v0.J_2

class PageOffsetGraphicsLayer(val pageOffset: Float) : (J_2) -> Unit {
    override fun invoke(graphicsLayer: J_2) {
        graphicsLayer.b(
            d_2.A(
                0.5f,
                1f,
                1f - k_2.f(abs(pageOffset), 0f, 1f)
            )
        )
        graphicsLayer.e(graphicsLayer.s.a() * 8)
        val scale = d_2.A(
            0.85f,
            1f,
            1f - k_2.f(abs(pageOffset), 0f, 1f)
        )
        // One scale value goes to both n and o.
        graphicsLayer.n(scale)
        graphicsLayer.o(scale)
    }
}
