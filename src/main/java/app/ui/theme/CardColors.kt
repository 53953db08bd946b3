package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the arc gauge (app.ui.widgets.CanvasDrawLambda): the track and the progress drawn
 * over it.
 */
object CardColors {
    val ArcTrack: Color = Color(theme.AppColors.columnBackground)
    val ArcProgress: Color = Color(theme.AppColors.accent)
}
