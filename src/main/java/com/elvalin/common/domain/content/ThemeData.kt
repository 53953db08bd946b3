/*
 * Holds a screen theme as one immutable value: a heading font, colours for headings, body text and
 * foreground, a background colour, and an optional background image or video. It can be sent as
 * serialized data through kotlinx.serialization and passed between Android components as a
 * Parcelable, both built from the constructor properties. kotlinx.serialization writes the enum
 * values below by name, so renaming a constant breaks reading themes encoded earlier, while
 * reordering constants does not.
 */
package com.elvalin.common.domain.content

import android.os.Parcelable
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only backgroundImage and backgroundVideo have defaults, so only they may be missing from decoded
 * input; a missing font or colour fails decoding.
 */
@Serializable
@Parcelize
data class ThemeData(

    val headingStyle: FontStyle,
    val headingTextColour: TextColour,
    val textColour: TextColour,
    val foregroundColour: TextColour,
    val backgroundColour: BackgroundColour,
    val backgroundImage: ImageData? = null,
    val backgroundVideo: VideoData? = null,

): Parcelable {
    enum class FontStyle { VANITAS, TENOR_SANS, HELVETICA_NEUE, HELVETICA_NEUE_HEAVY }

    /**
     * Every constant here also exists in BackgroundColour, but ordinals differ. For example,
     * SOFIA_PINK is 4 here and 5 there, so map between the two by name, not by ordinal.
     */
    enum class TextColour {
        TRANSPARENT,
        DARK_NIGHT_CRIMSON,
        NIGHT_CRIMSON,
        PILLOW_TALK,
        SOFIA_PINK,
        BLUSH,
        NUDE,
        GOLD,
        WHITE,
        BLACK,
        SERUM_GREY,
        DNC_MINUS80,
        DNC_MINUS60,
        DNC_MINUS40,
        DNC_MINUS20,
        DNC_MINUS10,
        DNC_MINUS5,
        DNC_MINUS2,
        SUCCESS_GREEN,
        INFO_BLUE,
        WARNING_ORANGE,
        ERROR_RED,
        PILLOW_TALK_GRADIENT,
        ROUTINE_BLUE_GRADIENT,
        GOLD_GRADIENT,
        COMPLEXION_BROWN_GRADIENT,
        NIGHT_CRIMSON_GRADIENT,
        SUCCESS_GREEN_BACKGROUND,
        INFO_BLUE_BACKGROUND,
        WARNING_ORANGE_BACKGROUND,
        ERROR_RED_BACKGROUND
    }

    /**
     * A superset of TextColour. HIGHLIGHTER_PINK, COMPLEXION_LIGHT and the FRAGRANCE values
     * have no text counterpart.
     */
    enum class BackgroundColour {
        /**
         * Because of this, BackgroundColour.valueOf(textColour.name) succeeds for every
         * TextColour, while the reverse throws IllegalArgumentException for names such as
         * HIGHLIGHTER_PINK.
         */
        TRANSPARENT,
        DARK_NIGHT_CRIMSON,
        NIGHT_CRIMSON,
        PILLOW_TALK,
        HIGHLIGHTER_PINK,
        SOFIA_PINK,
        BLUSH,
        NUDE,
        GOLD,
        WHITE,
        BLACK,
        SERUM_GREY,
        DNC_MINUS80,
        DNC_MINUS60,
        DNC_MINUS40,
        DNC_MINUS20,
        DNC_MINUS10,
        DNC_MINUS5,
        DNC_MINUS2,
        SUCCESS_GREEN,
        INFO_BLUE,
        WARNING_ORANGE,
        ERROR_RED,
        PILLOW_TALK_GRADIENT,
        ROUTINE_BLUE_GRADIENT,
        GOLD_GRADIENT,
        COMPLEXION_BROWN_GRADIENT,
        NIGHT_CRIMSON_GRADIENT,
        SUCCESS_GREEN_BACKGROUND,
        INFO_BLUE_BACKGROUND,
        WARNING_ORANGE_BACKGROUND,
        ERROR_RED_BACKGROUND,
        /**
         * From SOFIA_PINK to ERROR_RED_BACKGROUND, each ordinal here is one above its TextColour
         * match (ERROR_RED_BACKGROUND is 30 there and 31 here); the constants from here on run
         * from 32 to 44.
         */
        COMPLEXION_LIGHT,
        FRAGRANCE_RED_GRADIENT,
        FRAGRANCE_PINK_GRADIENT,
        FRAGRANCE_GOLD_GRADIENT,
        FRAGRANCE_GREEN_GRADIENT,
        FRAGRANCE_BLUE_GRADIENT,
        FRAGRANCE_PURPLE_GRADIENT,
        /**
         * Each of the six fragrance hues has both a gradient constant above and a flat constant
         * here.
         */
        FRAGRANCE_RED,
        FRAGRANCE_PINK,
        FRAGRANCE_GOLD,
        FRAGRANCE_GREEN,
        FRAGRANCE_BLUE,
        FRAGRANCE_PURPLE,
    }
}
