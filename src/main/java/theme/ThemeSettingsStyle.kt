/*
 * Style driven by a ThemeSettings object: every property is a getter that reads themeData on each
 * access. It maps the background colour enum to an optional gradient drawable and a colour, and
 * the two text colour enums to text and accent colours. The optional image and video come straight
 * from the data.
 */
package theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import I2.z_2
import content.ThemeSettings
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.content.ThemeData.BackgroundColour

class ThemeSettingsStyle(
    private val context: Context,
    private val themeSettings: ThemeSettings
) : ThemeStyle() {


    /**
     * Only gradient constants and the plain FRAGRANCE_* constants return a drawable; every other
     * constant returns null, which leaves isLight to judge brightness from backgroundColor alone.
     * Context.getDrawable runs again on each read.
     */
    override val backgroundDrawable get() = when (themeSettings.themeData.backgroundColour) {
        BackgroundColour.TRANSPARENT -> null
        BackgroundColour.DARK_NIGHT_CRIMSON -> null
        BackgroundColour.NIGHT_CRIMSON -> null
        BackgroundColour.NIGHT_CRIMSON_GRADIENT -> context.getDrawable(R.drawable.gradient_crimson)
        BackgroundColour.PILLOW_TALK -> null
        BackgroundColour.PILLOW_TALK_GRADIENT -> context.getDrawable(R.drawable.gradient_pillow_talk)
        BackgroundColour.HIGHLIGHTER_PINK -> null
        BackgroundColour.SOFIA_PINK -> null
        BackgroundColour.BLUSH -> null
        BackgroundColour.NUDE -> null
        BackgroundColour.GOLD -> null
        BackgroundColour.GOLD_GRADIENT -> context.getDrawable(R.drawable.gradient_gold)
        BackgroundColour.WHITE -> null
        BackgroundColour.BLACK -> null
        BackgroundColour.SERUM_GREY -> null
        BackgroundColour.DNC_MINUS80 -> null
        BackgroundColour.DNC_MINUS60 -> null
        BackgroundColour.DNC_MINUS40 -> null
        BackgroundColour.DNC_MINUS20 -> null
        BackgroundColour.DNC_MINUS10 -> null
        BackgroundColour.DNC_MINUS5 -> null
        BackgroundColour.DNC_MINUS2 -> null
        BackgroundColour.SUCCESS_GREEN -> null
        BackgroundColour.INFO_BLUE -> null
        BackgroundColour.WARNING_ORANGE -> null
        BackgroundColour.ERROR_RED -> null
        BackgroundColour.ROUTINE_BLUE_GRADIENT -> context.getDrawable(R.drawable.gradient_routine)
        BackgroundColour.COMPLEXION_BROWN_GRADIENT -> context.getDrawable(R.drawable.gradient_complexion)
        BackgroundColour.SUCCESS_GREEN_BACKGROUND -> null
        BackgroundColour.INFO_BLUE_BACKGROUND -> null
        BackgroundColour.WARNING_ORANGE_BACKGROUND -> null
        BackgroundColour.ERROR_RED_BACKGROUND -> null
        // COMPLEXION_LIGHT has no drawable, unlike COMPLEXION_BROWN_GRADIENT, which loads
        // gradient_complexion.
        BackgroundColour.COMPLEXION_LIGHT -> null
        BackgroundColour.FRAGRANCE_RED_GRADIENT -> context.getDrawable(R.drawable.gradient_fragrance_red)
        BackgroundColour.FRAGRANCE_PINK_GRADIENT -> context.getDrawable(R.drawable.gradient_fragrance_pink)
        BackgroundColour.FRAGRANCE_GOLD_GRADIENT -> context.getDrawable(R.drawable.gradient_fragrance_gold)
        BackgroundColour.FRAGRANCE_GREEN_GRADIENT -> context.getDrawable(R.drawable.gradient_fragrance_green)
        BackgroundColour.FRAGRANCE_BLUE_GRADIENT -> context.getDrawable(R.drawable.gradient_fragrance_blue)
        BackgroundColour.FRAGRANCE_PURPLE_GRADIENT -> context.getDrawable(R.drawable.gradient_fragrance_purple)
        // The plain fragrance constants get the same gradient drawable as their _GRADIENT
        // counterparts; for example, FRAGRANCE_RED and FRAGRANCE_RED_GRADIENT both load
        // gradient_fragrance_red.
        BackgroundColour.FRAGRANCE_RED -> context.getDrawable(R.drawable.gradient_fragrance_red)
        BackgroundColour.FRAGRANCE_PINK -> context.getDrawable(R.drawable.gradient_fragrance_pink)
        BackgroundColour.FRAGRANCE_GOLD -> context.getDrawable(R.drawable.gradient_fragrance_gold)
        BackgroundColour.FRAGRANCE_GREEN -> context.getDrawable(R.drawable.gradient_fragrance_green)
        BackgroundColour.FRAGRANCE_BLUE -> context.getDrawable(R.drawable.gradient_fragrance_blue)
        BackgroundColour.FRAGRANCE_PURPLE -> context.getDrawable(R.drawable.gradient_fragrance_purple)

    }

    /**
     * No foreground layer over the background, unlike the fading gradient in DefaultStyle.
     */
    override val foregroundDrawable: Drawable? get() = null

    /**
     * Null when the theme has no background video; otherwise videoSrc is parsed into a Uri and
     * wrapped by z_2.a on every read.
     */
    override val video: z_2? get() = themeSettings.themeData.backgroundVideo?.let { z_2.a(
        Uri.parse(it.videoSrc)) }

    override val image: ImageData? get() =  themeSettings.themeData.backgroundImage

    /**
     * For example, NIGHT_CRIMSON_GRADIENT maps to R.color.night_crimson here, while
     * backgroundDrawable loads gradient_crimson, so the same constant yields both a colour and a
     * gradient.
     */
    override val backgroundColor: Int get() =  context.getColor(themeSettings.themeData.backgroundColour.getThemeColorRes())

    /**
     * textColor comes from headingTextColour, while accentColor below comes from textColour.
     */
    override val textColor: Int get() =  themeSettings.themeData.headingTextColour.resolveTextColor(context)

    override val accentColor: Int get() =  themeSettings.themeData.textColour.resolveTextColor(context)
}
