/*
 * Converts a Theme model into ThemeData by translating each enum field to the ThemeData constant
 * of the same name. When a Theme field is null, a fixed default is used instead. Heading and
 * foreground colours share one translation table, mapHeadingColour. Background images and videos
 * go to ImageMapper and VideoMapper, and each of these is created only when first needed and then
 * reused by this instance.
 */
package app.mapping

import com.elvalin.common.domain.content.ThemeData
import com.elvalin.mothership.model.Theme
import core.Mapper
import app.mapper.ImageMapper
import app.mapper.VideoMapper

/**
 * Holds no state besides the two lazily created sub-mappers, so one instance can map any number of
 * themes.
 */
class ThemeMapper : Mapper<Theme, ThemeData> {
    /**
     * The ImageMapper is created on the first call that has a background image and is reused after
     * that; Kotlin's default lazy mode synchronizes that first creation across threads.
     */
    val imageMapperDelegate = lazy { ImageMapper() }
    /**
     * Created on first use in the same way, but only when a theme carries a background video.
     */
    val videoMapperDelegate = lazy { VideoMapper() }

    /**
     * Delegates to mapTheme, so both entry points give the same result.
     */
    override fun map(value: Theme): ThemeData = mapTheme(value)

    /**
     * Reads every Theme field once, and each ?: supplies the default when the source value is
     * null.
     */
    fun mapTheme(value: Theme): ThemeData {
        // Defaults used on null: heading font HELVETICA_NEUE; heading, text and foreground colours
        // DARK_NIGHT_CRIMSON; background colour PILLOW_TALK; image and video stay null.
        return ThemeData(
            headingStyle = value.headingStyle?.let {
                // The when has no else branch, so it must cover every HeadingStyle constant; a new
                // constant there stops compilation until a branch is added.
                when (it) {
                    // For example, VANITAS becomes FontStyle.VANITAS, while a missing headingStyle
                    // becomes HELVETICA_NEUE.
                    Theme.HeadingStyle.VANITAS -> ThemeData.FontStyle.VANITAS
                    Theme.HeadingStyle.TENOR_SANS -> ThemeData.FontStyle.TENOR_SANS
                    Theme.HeadingStyle.HELVETICA_NEUE -> ThemeData.FontStyle.HELVETICA_NEUE
                    Theme.HeadingStyle.HELVETICA_NEUE_HEAVY -> ThemeData.FontStyle.HELVETICA_NEUE_HEAVY
                }
            } ?: ThemeData.FontStyle.HELVETICA_NEUE,
            headingTextColour = value.headingColour?.let { mapHeadingColour(it) }
                ?: ThemeData.TextColour.DARK_NIGHT_CRIMSON,
            textColour = value.textColour?.let {
                // Theme.TextColour has only two constants, so body text is either WHITE or
                // DARK_NIGHT_CRIMSON, and null also gives DARK_NIGHT_CRIMSON.
                when (it) {
                    Theme.TextColour.WHITE -> ThemeData.TextColour.WHITE
                    Theme.TextColour.DARK_NIGHT_CRIMSON -> ThemeData.TextColour.DARK_NIGHT_CRIMSON
                }
            } ?: ThemeData.TextColour.DARK_NIGHT_CRIMSON,
            foregroundColour = value.foregroundColour?.let { mapHeadingColour(it) }
                ?: ThemeData.TextColour.DARK_NIGHT_CRIMSON,
            backgroundColour = value.backgroundColour?.let {
                // Each of the 45 BackgroundColour constants maps to the ThemeData constant of the
                // same name, and the when must stay exhaustive; only a null background falls back
                // to PILLOW_TALK.
                when (it) {
                    Theme.BackgroundColour.TRANSPARENT -> ThemeData.BackgroundColour.TRANSPARENT
                    Theme.BackgroundColour.DARK_NIGHT_CRIMSON -> ThemeData.BackgroundColour.DARK_NIGHT_CRIMSON
                    Theme.BackgroundColour.NIGHT_CRIMSON -> ThemeData.BackgroundColour.NIGHT_CRIMSON
                    Theme.BackgroundColour.PILLOW_TALK -> ThemeData.BackgroundColour.PILLOW_TALK
                    Theme.BackgroundColour.SOFIA_PINK -> ThemeData.BackgroundColour.SOFIA_PINK
                    Theme.BackgroundColour.BLUSH -> ThemeData.BackgroundColour.BLUSH
                    Theme.BackgroundColour.HIGHLIGHTER_PINK -> ThemeData.BackgroundColour.HIGHLIGHTER_PINK
                    Theme.BackgroundColour.NUDE -> ThemeData.BackgroundColour.NUDE
                    Theme.BackgroundColour.GOLD -> ThemeData.BackgroundColour.GOLD
                    Theme.BackgroundColour.WHITE -> ThemeData.BackgroundColour.WHITE
                    Theme.BackgroundColour.BLACK -> ThemeData.BackgroundColour.BLACK
                    Theme.BackgroundColour.SERUM_GREY -> ThemeData.BackgroundColour.SERUM_GREY
                    Theme.BackgroundColour.DNC_MINUS80 -> ThemeData.BackgroundColour.DNC_MINUS80
                    Theme.BackgroundColour.DNC_MINUS60 -> ThemeData.BackgroundColour.DNC_MINUS60
                    Theme.BackgroundColour.DNC_MINUS40 -> ThemeData.BackgroundColour.DNC_MINUS40
                    Theme.BackgroundColour.DNC_MINUS20 -> ThemeData.BackgroundColour.DNC_MINUS20
                    Theme.BackgroundColour.DNC_MINUS10 -> ThemeData.BackgroundColour.DNC_MINUS10
                    Theme.BackgroundColour.DNC_MINUS5 -> ThemeData.BackgroundColour.DNC_MINUS5
                    Theme.BackgroundColour.DNC_MINUS2 -> ThemeData.BackgroundColour.DNC_MINUS2
                    Theme.BackgroundColour.SUCCESS_GREEN -> ThemeData.BackgroundColour.SUCCESS_GREEN
                    Theme.BackgroundColour.INFO_BLUE -> ThemeData.BackgroundColour.INFO_BLUE
                    Theme.BackgroundColour.WARNING_ORANGE -> ThemeData.BackgroundColour.WARNING_ORANGE
                    Theme.BackgroundColour.ERROR_RED -> ThemeData.BackgroundColour.ERROR_RED
                    Theme.BackgroundColour.PILLOW_TALK_GRADIENT -> ThemeData.BackgroundColour.PILLOW_TALK_GRADIENT
                    Theme.BackgroundColour.ROUTINE_BLUE_GRADIENT -> ThemeData.BackgroundColour.ROUTINE_BLUE_GRADIENT
                    Theme.BackgroundColour.GOLD_GRADIENT -> ThemeData.BackgroundColour.GOLD_GRADIENT
                    Theme.BackgroundColour.COMPLEXION_BROWN_GRADIENT -> ThemeData.BackgroundColour.COMPLEXION_BROWN_GRADIENT
                    Theme.BackgroundColour.NIGHT_CRIMSON_GRADIENT -> ThemeData.BackgroundColour.NIGHT_CRIMSON_GRADIENT
                    Theme.BackgroundColour.SUCCESS_GREEN_BACKGROUND -> ThemeData.BackgroundColour.SUCCESS_GREEN_BACKGROUND
                    Theme.BackgroundColour.INFO_BLUE_BACKGROUND -> ThemeData.BackgroundColour.INFO_BLUE_BACKGROUND
                    Theme.BackgroundColour.WARNING_ORANGE_BACKGROUND -> ThemeData.BackgroundColour.WARNING_ORANGE_BACKGROUND
                    Theme.BackgroundColour.ERROR_RED_BACKGROUND -> ThemeData.BackgroundColour.ERROR_RED_BACKGROUND
                    Theme.BackgroundColour.COMPLEXION_LIGHT -> ThemeData.BackgroundColour.COMPLEXION_LIGHT
                    Theme.BackgroundColour.FRAGRANCE_RED -> ThemeData.BackgroundColour.FRAGRANCE_RED
                    Theme.BackgroundColour.FRAGRANCE_PINK -> ThemeData.BackgroundColour.FRAGRANCE_PINK
                    Theme.BackgroundColour.FRAGRANCE_GOLD -> ThemeData.BackgroundColour.FRAGRANCE_GOLD
                    Theme.BackgroundColour.FRAGRANCE_GREEN -> ThemeData.BackgroundColour.FRAGRANCE_GREEN
                    Theme.BackgroundColour.FRAGRANCE_BLUE -> ThemeData.BackgroundColour.FRAGRANCE_BLUE
                    Theme.BackgroundColour.FRAGRANCE_PURPLE -> ThemeData.BackgroundColour.FRAGRANCE_PURPLE
                    Theme.BackgroundColour.FRAGRANCE_RED_GRADIENT -> ThemeData.BackgroundColour.FRAGRANCE_RED_GRADIENT
                    Theme.BackgroundColour.FRAGRANCE_PINK_GRADIENT -> ThemeData.BackgroundColour.FRAGRANCE_PINK_GRADIENT
                    Theme.BackgroundColour.FRAGRANCE_GOLD_GRADIENT -> ThemeData.BackgroundColour.FRAGRANCE_GOLD_GRADIENT
                    Theme.BackgroundColour.FRAGRANCE_GREEN_GRADIENT -> ThemeData.BackgroundColour.FRAGRANCE_GREEN_GRADIENT
                    Theme.BackgroundColour.FRAGRANCE_BLUE_GRADIENT -> ThemeData.BackgroundColour.FRAGRANCE_BLUE_GRADIENT
                    Theme.BackgroundColour.FRAGRANCE_PURPLE_GRADIENT -> ThemeData.BackgroundColour.FRAGRANCE_PURPLE_GRADIENT
                }
            } ?: ThemeData.BackgroundColour.PILLOW_TALK,
            backgroundImage = value.backgroundImage?.let {
                // Only a non-null image reaches mapImage, so the lazy ImageMapper is never built
                // for themes without one.
                imageMapperDelegate.value.mapImage(it)
            },
            backgroundVideo = value.backgroundVideo?.let {
                // Same rule for video: a null backgroundVideo stays null and leaves VideoMapper
                // uncreated.
                videoMapperDelegate.value.mapVideo(it)
            }
        )
    }

    companion object {
        /**
         * Static, so it can be called without an instance; mapTheme uses it for both headingColour
         * and foregroundColour. It covers all 31 HeadingColour constants one to one by name, for
         * example GOLD becoming TextColour.GOLD.
         */
        @JvmStatic
        fun mapHeadingColour(colour: Theme.HeadingColour): ThemeData.TextColour = when (colour) {
            // TRANSPARENT can come through this table, but not through the two-value textColour
            // mapping.
            Theme.HeadingColour.TRANSPARENT -> ThemeData.TextColour.TRANSPARENT
            Theme.HeadingColour.DARK_NIGHT_CRIMSON -> ThemeData.TextColour.DARK_NIGHT_CRIMSON
            Theme.HeadingColour.NIGHT_CRIMSON -> ThemeData.TextColour.NIGHT_CRIMSON
            Theme.HeadingColour.PILLOW_TALK -> ThemeData.TextColour.PILLOW_TALK
            Theme.HeadingColour.SOFIA_PINK -> ThemeData.TextColour.SOFIA_PINK
            Theme.HeadingColour.BLUSH -> ThemeData.TextColour.BLUSH
            Theme.HeadingColour.NUDE -> ThemeData.TextColour.NUDE
            Theme.HeadingColour.GOLD -> ThemeData.TextColour.GOLD
            Theme.HeadingColour.WHITE -> ThemeData.TextColour.WHITE
            Theme.HeadingColour.BLACK -> ThemeData.TextColour.BLACK
            Theme.HeadingColour.SERUM_GREY -> ThemeData.TextColour.SERUM_GREY
            Theme.HeadingColour.DNC_MINUS80 -> ThemeData.TextColour.DNC_MINUS80
            Theme.HeadingColour.DNC_MINUS60 -> ThemeData.TextColour.DNC_MINUS60
            Theme.HeadingColour.DNC_MINUS40 -> ThemeData.TextColour.DNC_MINUS40
            Theme.HeadingColour.DNC_MINUS20 -> ThemeData.TextColour.DNC_MINUS20
            Theme.HeadingColour.DNC_MINUS10 -> ThemeData.TextColour.DNC_MINUS10
            Theme.HeadingColour.DNC_MINUS5 -> ThemeData.TextColour.DNC_MINUS5
            Theme.HeadingColour.DNC_MINUS2 -> ThemeData.TextColour.DNC_MINUS2
            Theme.HeadingColour.SUCCESS_GREEN -> ThemeData.TextColour.SUCCESS_GREEN
            Theme.HeadingColour.INFO_BLUE -> ThemeData.TextColour.INFO_BLUE
            Theme.HeadingColour.WARNING_ORANGE -> ThemeData.TextColour.WARNING_ORANGE
            Theme.HeadingColour.ERROR_RED -> ThemeData.TextColour.ERROR_RED
            // The gradient and background-named heading constants also map to TextColour constants
            // of the same name.
            Theme.HeadingColour.PILLOW_TALK_GRADIENT -> ThemeData.TextColour.PILLOW_TALK_GRADIENT
            Theme.HeadingColour.ROUTINE_BLUE_GRADIENT -> ThemeData.TextColour.ROUTINE_BLUE_GRADIENT
            Theme.HeadingColour.GOLD_GRADIENT -> ThemeData.TextColour.GOLD_GRADIENT
            Theme.HeadingColour.COMPLEXION_BROWN_GRADIENT -> ThemeData.TextColour.COMPLEXION_BROWN_GRADIENT
            Theme.HeadingColour.NIGHT_CRIMSON_GRADIENT -> ThemeData.TextColour.NIGHT_CRIMSON_GRADIENT
            Theme.HeadingColour.SUCCESS_GREEN_BACKGROUND -> ThemeData.TextColour.SUCCESS_GREEN_BACKGROUND
            Theme.HeadingColour.INFO_BLUE_BACKGROUND -> ThemeData.TextColour.INFO_BLUE_BACKGROUND
            Theme.HeadingColour.WARNING_ORANGE_BACKGROUND -> ThemeData.TextColour.WARNING_ORANGE_BACKGROUND
            Theme.HeadingColour.ERROR_RED_BACKGROUND -> ThemeData.TextColour.ERROR_RED_BACKGROUND
        }
    }
}
