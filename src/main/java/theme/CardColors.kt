package theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the RenteRel tutorial and tag cards (RenteRelContent) and of the card drawing blocks
 * (app.dispatch5.LambdaDispatcher kinds 0 and 7), from the app's palette ([AppColors]).
 */
object CardColors {
    val primary: Color = Color(AppColors.primaryText)
    val secondary: Color = Color(AppColors.background)
    val background: Color = Color(AppColors.background)
    val disabled: Color = Color(AppColors.buttonTextDisabled)
    val subtitle: Color = Color(AppColors.secondaryText)
    val imageBackground: Color = Color(AppColors.cardBackground)
    val shade: Long = AppColors.shade
}
