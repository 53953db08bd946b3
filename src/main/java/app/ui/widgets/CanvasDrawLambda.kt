/*
 * Draws a gauge as two arcs over the whole canvas, both stroked xOffset wide in pixels with round
 * caps.
 */
package app.ui.widgets

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.ui.theme.CardColors

/**
 * Draws a full background arc and, over it, an arc whose sweep is [yFraction] of the full one.
 */
internal class CanvasDrawLambda(
    private val xOffset: Dp,
    private val yFraction: Float
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // Compose measures angles clockwise from three o'clock, so starting at 140 and sweeping
        // 260 ends at 400, that is 40, leaving the gap centred at the bottom.
        p1.drawArc(
            color = CardColors.ArcTrack,
            startAngle = 140.0f,
            sweepAngle = 260.0f,
            useCenter = false,
            size = Size(p1.size.width, p1.size.height),
            style = Stroke(width = with(p1) { xOffset.toPx() }, cap = StrokeCap.Round)
        )
        // Drawn second so it paints over the track; for example, yFraction 0.5 sweeps 130 degrees
        // and ends at 270, the top.
        p1.drawArc(
            color = CardColors.ArcProgress,
            startAngle = 140.0f,
            sweepAngle = yFraction * 260.0f,
            useCenter = false,
            size = Size(p1.size.width, p1.size.height),
            style = Stroke(width = with(p1) { xOffset.toPx() }, cap = StrokeCap.Round)
        )
    }
}
