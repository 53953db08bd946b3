/*
 * Maps the theme data's background and text colour enums to colour resource ids, and resolves a
 * text colour to a colour int through a Context. ThemeSettingsStyle uses these for its background,
 * heading and accent colours.
 */
package theme

import android.content.Context
import com.elvalin.common.domain.content.ThemeData.BackgroundColour
import com.elvalin.common.domain.content.ThemeData.TextColour

/**
 * Returns a resource id, not a colour int; pass it to Context.getColor to get the colour. This
 * when is an expression with no else branch, so adding a BackgroundColour constant fails to
 * compile until it is mapped here.
 */
fun BackgroundColour.getThemeColorRes(): Int = when (this) {
    BackgroundColour.TRANSPARENT -> R.color.transparent
    BackgroundColour.DARK_NIGHT_CRIMSON -> R.color.darkCrimson
    BackgroundColour.NIGHT_CRIMSON -> R.color.night_crimson
    // Gradient variants map to the same plain colour as their base constant, so NIGHT_CRIMSON and
    // NIGHT_CRIMSON_GRADIENT give equal backgroundColor values. Only the drawable in
    // ThemeSettingsStyle tells them apart.
    BackgroundColour.NIGHT_CRIMSON_GRADIENT -> R.color.night_crimson
    BackgroundColour.PILLOW_TALK -> R.color.pillowTalk
    BackgroundColour.PILLOW_TALK_GRADIENT -> R.color.pillowTalk
    BackgroundColour.HIGHLIGHTER_PINK -> R.color.highlighterPink
    BackgroundColour.SOFIA_PINK -> R.color.sofiaPink
    BackgroundColour.BLUSH -> R.color.blush
    BackgroundColour.NUDE -> R.color.nude
    BackgroundColour.GOLD -> R.color.gold
    BackgroundColour.GOLD_GRADIENT -> R.color.gold
    BackgroundColour.WHITE -> R.color.white
    BackgroundColour.BLACK -> R.color.black
    BackgroundColour.SERUM_GREY -> R.color.serumGrey
    BackgroundColour.DNC_MINUS80 -> R.color.dncMinus80
    BackgroundColour.DNC_MINUS60 -> R.color.dncMinus60
    BackgroundColour.DNC_MINUS40 -> R.color.dncMinus40
    BackgroundColour.DNC_MINUS20 -> R.color.dncMinus20
    BackgroundColour.DNC_MINUS10 -> R.color.dncMinus10
    BackgroundColour.DNC_MINUS5 -> R.color.dncMinus5
    BackgroundColour.DNC_MINUS2 -> R.color.dncMinus2
    BackgroundColour.SUCCESS_GREEN -> R.color.successGreen
    BackgroundColour.INFO_BLUE -> R.color.infoBlue
    BackgroundColour.WARNING_ORANGE -> R.color.warningOrange
    BackgroundColour.ERROR_RED -> R.color.errorRed
    // Some gradient constants map to a colour whose name differs from the constant, for example
    // ROUTINE_BLUE_GRADIENT to R.color.routine.
    BackgroundColour.ROUTINE_BLUE_GRADIENT -> R.color.routine
    BackgroundColour.COMPLEXION_BROWN_GRADIENT -> R.color.complexionMedium
    BackgroundColour.SUCCESS_GREEN_BACKGROUND -> R.color.successGreenBackground
    BackgroundColour.INFO_BLUE_BACKGROUND -> R.color.infoBlueBackground
    BackgroundColour.WARNING_ORANGE_BACKGROUND -> R.color.warningOrangeBackground
    BackgroundColour.ERROR_RED_BACKGROUND -> R.color.errorRedBackground
    BackgroundColour.COMPLEXION_LIGHT -> R.color.complexionLight
    // Each fragrance gradient shares a colour with its plain counterpart; for example,
    // FRAGRANCE_RED_GRADIENT and FRAGRANCE_RED both give R.color.fragranceRed.
    BackgroundColour.FRAGRANCE_RED_GRADIENT -> R.color.fragranceRed
    BackgroundColour.FRAGRANCE_PINK_GRADIENT -> R.color.fragrancePink
    BackgroundColour.FRAGRANCE_GOLD_GRADIENT -> R.color.fragranceGold
    BackgroundColour.FRAGRANCE_GREEN_GRADIENT -> R.color.fragranceGreen
    BackgroundColour.FRAGRANCE_BLUE_GRADIENT -> R.color.fragranceBlue
    BackgroundColour.FRAGRANCE_PURPLE_GRADIENT -> R.color.fragrancePurple
    BackgroundColour.FRAGRANCE_RED -> R.color.fragranceRed
    BackgroundColour.FRAGRANCE_PINK -> R.color.fragrancePink
    BackgroundColour.FRAGRANCE_GOLD -> R.color.fragranceGold
    BackgroundColour.FRAGRANCE_GREEN -> R.color.fragranceGreen
    BackgroundColour.FRAGRANCE_BLUE -> R.color.fragranceBlue
    BackgroundColour.FRAGRANCE_PURPLE -> R.color.fragrancePurple
}

/**
 * Same mapping for text colours. The when lists no HIGHLIGHTER_PINK, COMPLEXION_LIGHT or fragrance
 * cases, and because it is an exhaustive expression, TextColour has none of them. A new TextColour
 * constant must be added here before the code compiles.
 */
fun TextColour.getTextColorRes(): Int = when (this) {
    TextColour.TRANSPARENT -> R.color.transparent
    TextColour.DARK_NIGHT_CRIMSON -> R.color.darkCrimson
    TextColour.NIGHT_CRIMSON -> R.color.night_crimson
    TextColour.NIGHT_CRIMSON_GRADIENT -> R.color.night_crimson
    TextColour.PILLOW_TALK -> R.color.pillowTalk
    TextColour.PILLOW_TALK_GRADIENT -> R.color.pillowTalk
    TextColour.SOFIA_PINK -> R.color.sofiaPink
    TextColour.BLUSH -> R.color.blush
    TextColour.NUDE -> R.color.nude
    TextColour.GOLD -> R.color.gold
    TextColour.GOLD_GRADIENT -> R.color.gold
    TextColour.WHITE -> R.color.white
    TextColour.BLACK -> R.color.black
    TextColour.SERUM_GREY -> R.color.serumGrey
    TextColour.DNC_MINUS80 -> R.color.dncMinus80
    TextColour.DNC_MINUS60 -> R.color.dncMinus60
    TextColour.DNC_MINUS40 -> R.color.dncMinus40
    TextColour.DNC_MINUS20 -> R.color.dncMinus20
    TextColour.DNC_MINUS10 -> R.color.dncMinus10
    TextColour.DNC_MINUS5 -> R.color.dncMinus5
    TextColour.DNC_MINUS2 -> R.color.dncMinus2
    TextColour.SUCCESS_GREEN -> R.color.successGreen
    TextColour.INFO_BLUE -> R.color.infoBlue
    TextColour.WARNING_ORANGE -> R.color.warningOrange
    TextColour.ERROR_RED -> R.color.errorRed
    TextColour.ROUTINE_BLUE_GRADIENT -> R.color.routine
    TextColour.COMPLEXION_BROWN_GRADIENT -> R.color.complexionMedium
    TextColour.SUCCESS_GREEN_BACKGROUND -> R.color.successGreenBackground
    TextColour.INFO_BLUE_BACKGROUND -> R.color.infoBlueBackground
    TextColour.WARNING_ORANGE_BACKGROUND -> R.color.warningOrangeBackground
    TextColour.ERROR_RED_BACKGROUND -> R.color.errorRedBackground
}


/**
 * Looks up the resource id and resolves it against the context's theme. For example,
 * TextColour.GOLD_GRADIENT goes to R.color.gold and returns that colour's ARGB int.
 * Context.getColor throws Resources.NotFoundException if the id is missing.
 */
fun TextColour.resolveTextColor(context: Context) : Int =
    context.getColor(getTextColorRes())
