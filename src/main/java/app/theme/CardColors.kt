package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The product card's colours: prices as the packed Long the price texts take, the card's
 * background and the black of the learn button labels as Colors (values from res/values/colors.xml:
 * ink, brand_accent, off_white, black).
 */
object CardColors {
    val defaultPrice: Long = 0xFF1A1A1AL
    val reducedPrice: Long = 0xFFB0103AL
    val cardBackground: Color = Color(0xFFF7F5F2L)
    val black: Color = Color(0xFF000000L)

    /** A step header's colour while its page shows, and while it does not (light_grey). */
    val active: Color = black
    val inactive: Color = Color(0xFFD6D6D6L)

    /** The colour of what is not picked (light_grey, as [inactive]), packed. */
    @JvmField
    val unpickedColor: Long = 0xFFD6D6D6L
}
