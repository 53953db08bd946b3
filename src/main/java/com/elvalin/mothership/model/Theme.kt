/*
 * Describes a theme payload that Moshi reads and writes. Each of its eight properties is optional
 * and defaults to null. Four nested enums limit the styling fields to fixed sets of names. Moshi
 * matches each JSON string against the @Json name of an enum entry, and each entry also keeps the
 * same string in its value property. The colour enums overlap heavily, so the enum type chosen for
 * a property decides which names that property accepts.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so a JSON object that lacks any key still
 * decodes. foregroundColour uses the HeadingColour enum, so it accepts exactly the heading colour
 * names and none of the background-only ones.
 */
@JsonClass(generateAdapter = true)
data class Theme (

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "headingStyle")
    val headingStyle: HeadingStyle? = null,

    @Json(name = "headingColour")
    val headingColour: HeadingColour? = null,

    @Json(name = "textColour")
    val textColour: TextColour? = null,

    @Json(name = "foregroundColour")
    val foregroundColour: HeadingColour? = null,

    @Json(name = "backgroundColour")
    val backgroundColour: BackgroundColour? = null,

    @Json(name = "backgroundImage")
    val backgroundImage: Image? = null,

    @Json(name = "backgroundVideo")
    val backgroundVideo: Video? = null
) {
    /**
     * This is the widest colour set: every HeadingColour name plus Highlighter Pink, Complexion
     * Light and twelve fragrance entries, so a value valid here may not decode as a HeadingColour.
     * Moshi's enum adapter throws JsonDataException for a string that matches no entry, so any new
     * colour name in the JSON needs a matching entry here.
     */
    enum class BackgroundColour(val value: String) {
        /**
         * Transparent appears in both BackgroundColour and HeadingColour, so it is accepted by the
         * background, heading and foreground colour properties.
         */
        @Json(name = "Transparent")
        TRANSPARENT("Transparent"),

        @Json(name = "Dark Night Crimson")
        DARK_NIGHT_CRIMSON("Dark Night Crimson"),

        @Json(name = "Night Crimson")
        NIGHT_CRIMSON("Night Crimson"),

        @Json(name = "Pillow Talk")
        PILLOW_TALK("Pillow Talk"),

        @Json(name = "Sofia Pink")
        SOFIA_PINK("Sofia Pink"),

        @Json(name = "Blush")
        BLUSH("Blush"),

        @Json(name = "Highlighter Pink")
        HIGHLIGHTER_PINK("Highlighter Pink"),

        @Json(name = "Nude")
        NUDE("Nude"),

        @Json(name = "Gold")
        GOLD("Gold"),

        @Json(name = "White")
        WHITE("White"),

        @Json(name = "Black")
        BLACK("Black"),

        @Json(name = "Serum Grey")
        SERUM_GREY("Serum Grey"),

        @Json(name = "DNC-80")
        DNC_MINUS80("DNC-80"),

        @Json(name = "DNC-60")
        DNC_MINUS60("DNC-60"),

        @Json(name = "DNC-40")
        DNC_MINUS40("DNC-40"),

        @Json(name = "DNC-20")
        DNC_MINUS20("DNC-20"),

        @Json(name = "DNC-10")
        DNC_MINUS10("DNC-10"),

        @Json(name = "DNC-5")
        DNC_MINUS5("DNC-5"),

        @Json(name = "DNC-2")
        DNC_MINUS2("DNC-2"),

        @Json(name = "Success Green")
        SUCCESS_GREEN("Success Green"),

        @Json(name = "Info Blue")
        INFO_BLUE("Info Blue"),

        @Json(name = "Warning Orange")
        WARNING_ORANGE("Warning Orange"),

        @Json(name = "Error Red")
        ERROR_RED("Error Red"),

        @Json(name = "Pillow Talk Gradient")
        PILLOW_TALK_GRADIENT("Pillow Talk Gradient"),

        @Json(name = "Routine Blue Gradient")
        ROUTINE_BLUE_GRADIENT("Routine Blue Gradient"),

        @Json(name = "Gold Gradient")
        GOLD_GRADIENT("Gold Gradient"),

        @Json(name = "Complexion Brown Gradient")
        COMPLEXION_BROWN_GRADIENT("Complexion Brown Gradient"),

        @Json(name = "Night Crimson Gradient")
        NIGHT_CRIMSON_GRADIENT("Night Crimson Gradient"),

        /**
         * The Background variants are names distinct from the plain Success Green and similar
         * entries, so each one decodes to its own constant.
         */
        @Json(name = "Success Green Background")
        SUCCESS_GREEN_BACKGROUND("Success Green Background"),

        @Json(name = "Info Blue Background")
        INFO_BLUE_BACKGROUND("Info Blue Background"),

        @Json(name = "Warning Orange Background")
        WARNING_ORANGE_BACKGROUND("Warning Orange Background"),

        @Json(name = "Error Red Background")
        ERROR_RED_BACKGROUND("Error Red Background"),

        @Json(name = "Complexion Light")
        COMPLEXION_LIGHT("Complexion Light"),

        /**
         * Unlike the entries above, the fragrance names are lowercase and hyphenated, and Moshi
         * matches them exactly as written, case included.
         */
        @Json(name = "fragrance-red-gradient")
        FRAGRANCE_RED_GRADIENT("fragrance-red-gradient"),

        @Json(name = "fragrance-pink-gradient")
        FRAGRANCE_PINK_GRADIENT("fragrance-pink-gradient"),

        @Json(name = "fragrance-gold-gradient")
        FRAGRANCE_GOLD_GRADIENT("fragrance-gold-gradient"),

        @Json(name = "fragrance-green-gradient")
        FRAGRANCE_GREEN_GRADIENT("fragrance-green-gradient"),

        @Json(name = "fragrance-blue-gradient")
        FRAGRANCE_BLUE_GRADIENT("fragrance-blue-gradient"),

        @Json(name = "fragrance-purple-gradient")
        FRAGRANCE_PURPLE_GRADIENT("fragrance-purple-gradient"),

        @Json(name = "fragrance-red")
        FRAGRANCE_RED("fragrance-red"),

        @Json(name = "fragrance-pink")
        FRAGRANCE_PINK("fragrance-pink"),

        @Json(name = "fragrance-gold")
        FRAGRANCE_GOLD("fragrance-gold"),

        @Json(name = "fragrance-green")
        FRAGRANCE_GREEN("fragrance-green"),

        @Json(name = "fragrance-blue")
        FRAGRANCE_BLUE("fragrance-blue"),

        @Json(name = "fragrance-purple")
        FRAGRANCE_PURPLE("fragrance-purple");
    }

    /**
     * Used by both headingColour and foregroundColour. It equals BackgroundColour without
     * Highlighter Pink, Complexion Light and the fragrance entries.
     */
    enum class HeadingColour(val value: String) {
        @Json(name = "Transparent")
        TRANSPARENT("Transparent"),

        @Json(name = "Dark Night Crimson")
        DARK_NIGHT_CRIMSON("Dark Night Crimson"),

        @Json(name = "Night Crimson")
        NIGHT_CRIMSON("Night Crimson"),

        @Json(name = "Pillow Talk")
        PILLOW_TALK("Pillow Talk"),

        @Json(name = "Sofia Pink")
        SOFIA_PINK("Sofia Pink"),

        @Json(name = "Blush")
        BLUSH("Blush"),

        @Json(name = "Nude")
        NUDE("Nude"),

        @Json(name = "Gold")
        GOLD("Gold"),

        @Json(name = "White")
        WHITE("White"),

        @Json(name = "Black")
        BLACK("Black"),

        @Json(name = "Serum Grey")
        SERUM_GREY("Serum Grey"),

        @Json(name = "DNC-80")
        DNC_MINUS80("DNC-80"),

        @Json(name = "DNC-60")
        DNC_MINUS60("DNC-60"),

        @Json(name = "DNC-40")
        DNC_MINUS40("DNC-40"),

        @Json(name = "DNC-20")
        DNC_MINUS20("DNC-20"),

        @Json(name = "DNC-10")
        DNC_MINUS10("DNC-10"),

        @Json(name = "DNC-5")
        DNC_MINUS5("DNC-5"),

        @Json(name = "DNC-2")
        DNC_MINUS2("DNC-2"),

        @Json(name = "Success Green")
        SUCCESS_GREEN("Success Green"),

        @Json(name = "Info Blue")
        INFO_BLUE("Info Blue"),

        @Json(name = "Warning Orange")
        WARNING_ORANGE("Warning Orange"),

        @Json(name = "Error Red")
        ERROR_RED("Error Red"),

        @Json(name = "Pillow Talk Gradient")
        PILLOW_TALK_GRADIENT("Pillow Talk Gradient"),

        @Json(name = "Routine Blue Gradient")
        ROUTINE_BLUE_GRADIENT("Routine Blue Gradient"),

        @Json(name = "Gold Gradient")
        GOLD_GRADIENT("Gold Gradient"),

        @Json(name = "Complexion Brown Gradient")
        COMPLEXION_BROWN_GRADIENT("Complexion Brown Gradient"),

        @Json(name = "Night Crimson Gradient")
        NIGHT_CRIMSON_GRADIENT("Night Crimson Gradient"),

        @Json(name = "Success Green Background")
        SUCCESS_GREEN_BACKGROUND("Success Green Background"),

        @Json(name = "Info Blue Background")
        INFO_BLUE_BACKGROUND("Info Blue Background"),

        @Json(name = "Warning Orange Background")
        WARNING_ORANGE_BACKGROUND("Warning Orange Background"),

        @Json(name = "Error Red Background")
        ERROR_RED_BACKGROUND("Error Red Background");
    }

    /**
     * Font choices for headings. Only these four names decode, and matching is exact, so a
     * different spelling or spacing fails.
     */
    enum class HeadingStyle(val value: String) {
        @Json(name = "Vanitas")
        VANITAS("Vanitas"),

        @Json(name = "Tenor Sans")
        TENOR_SANS("Tenor Sans"),

        @Json(name = "Helvetica Neue")
        HELVETICA_NEUE("Helvetica Neue"),

        @Json(name = "Helvetica Neue Heavy")
        HELVETICA_NEUE_HEAVY("Helvetica Neue Heavy");
    }

    /**
     * Only two text colours are accepted for textColour.
     */
    enum class TextColour(val value: String) {
        @Json(name = "White")
        WHITE("White"),

        /**
         * Night and crimson are lowercase here, unlike the Dark Night Crimson entries in the other
         * enums, so the two spellings cannot be swapped in JSON.
         */
        @Json(name = "Dark night crimson")
        DARK_NIGHT_CRIMSON("Dark night crimson");
    }
}
