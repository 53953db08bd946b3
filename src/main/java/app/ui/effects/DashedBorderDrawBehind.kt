package app.ui.effects

import android.graphics.DashPathEffect
import u0.e_2
import v0.I_2
import v0.h_2
import x0.d_2

/**
 * Draw-behind block that strokes a dashed rectangle, with rounded corners when a corner radius is set.
 *
 * @param inset stroke width, also used to inset the rectangle from the edges
 * @param cornerRadius the radius of the border corners; 0 draws square corners
 * @param dashLength the length of the dash segments
 * @param gapLength the length of the gap segments
 * @param color color of the border stroke
 */
class DashedBorderDrawBehind(
    private val inset: Float,
    private val cornerRadius: Float,
    private val dashLength: Float,
    private val gapLength: Float,
    private val color: Long
) : (d_2) -> Unit {
    /**
     * The converted inset shadows the constructor field, so the paint and all four edges below get
     * the converted value, not the raw one.
     */
    override fun invoke(drawScope: d_2) {
        drawScope.e0().e().run {
            val inset = drawScope.c0(inset)
            val strokePaint = I_2.g().apply {
                q(inset)
                j(color)
                r(1)
                // DashPathEffect alternates the two intervals, dash then gap; phase 0 starts the
                // path with a full dash.
                m(h_2(
                    DashPathEffect(floatArrayOf(
                        drawScope.c0(dashLength),
                        drawScope.c0(gapLength)
                    ), 0f)))
            }
            val cornerRadiusPx = drawScope.c0(cornerRadius)
            when {
                // Only an exact zero takes the square branch; any other radius, however small,
                // draws rounded corners.
                cornerRadiusPx == 0f ->
                    h(
                        inset, inset, e_2.d(drawScope.d()) - inset,
                        e_2.b(drawScope.d()) - inset, strokePaint
                    )

                else ->
                    a(
                        inset, inset, e_2.d(drawScope.d()) - inset,
                        e_2.b(drawScope.d()) - inset,
                        cornerRadiusPx, cornerRadiusPx, strokePaint
                    )
            }
        }

    }
}
