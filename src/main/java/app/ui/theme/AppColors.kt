package app.ui.theme

/**
 * Colours of the product page's composables, packed as Compose keeps them (a Long).
 */
object AppColors {
    val inlineWidgetBackground: Long = theme.AppColors.cardBackground
}
