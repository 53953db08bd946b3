package indicator

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import theme.AppColors

/**
 * PercentIndicator's draw block: an arc from the top, clockwise, sweeping [percentage] of the full
 * circle, stroked [strokeWidth] wide with round ends.
 */
class PercentArcDrawer(val strokeWidth: Float, val percentage: Float) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val drawScope = scope as DrawScope
        drawScope.drawArc(
            color = Color(AppColors.primaryColor),
            startAngle = -90f,
            sweepAngle = 360f * percentage,
            useCenter = false,
            style = Stroke(width = strokeWidth * drawScope.density, cap = StrokeCap.Round)
        )
    }
}
