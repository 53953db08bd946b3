/*
 * Builds four lookup tables in a static initializer, one per nested Theme enum, each turning a
 * constant's ordinal into a small case number. Each table is sized from the loaded enum's
 * values(), filled one constant at a time inside its own try block, and only then stored in its
 * public static field. Entries that are never assigned keep Java's default 0, which no listed
 * constant receives because numbering starts at 1. The work runs once, when the JVM first
 * initializes this class.
 */
package app.mapping;

import com.elvalin.mothership.model.Theme;

// Maps enum ordinals of the theme types to switch case numbers.
public abstract class ThemeEnumMaps {
    /**
     * Indexed by HeadingStyle ordinal; the four listed styles get 1 to 4 and any other ordinal
     * reads 0.
     */
    public static final int[] $SwitchMap$com$elvalin$mothership$model$Theme$HeadingStyle;
    public static final int[] $SwitchMap$com$elvalin$mothership$model$Theme$TextColour;
    /**
     * Holds 1 to 31; BackgroundColour has its own numbering, so the same constant name can carry a
     * different number in each table.
     */
    public static final int[] $SwitchMap$com$elvalin$mothership$model$Theme$HeadingColour;
    /**
     * The largest table, holding 1 to 45 for the listed background colours.
     */
    public static final int[] $SwitchMap$com$elvalin$mothership$model$Theme$BackgroundColour;

    static {
        // Sizing from values().length gives one slot per constant of the enum actually loaded, so
        // indexing by ordinal() cannot run past the end, and any constant not listed below simply
        // stays 0.
        int[] headingStyles = new int[Theme.HeadingStyle.values().length];
        try {
            // Each assignment has its own try, so a constant absent from the loaded enum throws
            // NoSuchFieldError, skips just that entry and leaves the rest untouched; if TENOR_SANS
            // were absent, the other three styles would still get 1, 3 and 4 with no renumbering.
            headingStyles[Theme.HeadingStyle.VANITAS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            headingStyles[Theme.HeadingStyle.TENOR_SANS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            headingStyles[Theme.HeadingStyle.HELVETICA_NEUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            headingStyles[Theme.HeadingStyle.HELVETICA_NEUE_HEAVY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Stored only after all four entries are set, so the field is never seen holding a partly
        // filled array.
        $SwitchMap$com$elvalin$mothership$model$Theme$HeadingStyle = headingStyles;
        // Worked example: if WHITE had ordinal 0 and DARK_NIGHT_CRIMSON ordinal 1, this array
        // would end as {1, 2}, and any further TextColour constant would read 0.
        int[] textColours = new int[Theme.TextColour.values().length];
        try {
            textColours[Theme.TextColour.WHITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            textColours[Theme.TextColour.DARK_NIGHT_CRIMSON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elvalin$mothership$model$Theme$TextColour = textColours;
        // Case numbers follow the listing order here, not the ordinals, so TRANSPARENT gets 1 and
        // ERROR_RED_BACKGROUND gets 31 wherever the enum declares them.
        int[] headingColours = new int[Theme.HeadingColour.values().length];
        try {
            headingColours[Theme.HeadingColour.TRANSPARENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.DARK_NIGHT_CRIMSON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.NIGHT_CRIMSON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.PILLOW_TALK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.SOFIA_PINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.BLUSH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.NUDE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.GOLD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.WHITE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.BLACK.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.SERUM_GREY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // The DNC_MINUS run takes 12 to 18, listed from the 80 suffix down to the 2 suffix.
            headingColours[Theme.HeadingColour.DNC_MINUS80.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.DNC_MINUS60.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.DNC_MINUS40.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.DNC_MINUS20.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.DNC_MINUS10.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.DNC_MINUS5.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.DNC_MINUS2.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.SUCCESS_GREEN.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.INFO_BLUE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.WARNING_ORANGE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.ERROR_RED.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // Gradient constants take 23 to 27 and the constants ending in BACKGROUND take 28 to
            // 31, closing the table at 31 entries.
            headingColours[Theme.HeadingColour.PILLOW_TALK_GRADIENT.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.ROUTINE_BLUE_GRADIENT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.GOLD_GRADIENT.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.COMPLEXION_BROWN_GRADIENT.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.NIGHT_CRIMSON_GRADIENT.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.SUCCESS_GREEN_BACKGROUND.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.INFO_BLUE_BACKGROUND.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.WARNING_ORANGE_BACKGROUND.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            headingColours[Theme.HeadingColour.ERROR_RED_BACKGROUND.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // Stored once fully filled, like the two tables before it.
        $SwitchMap$com$elvalin$mothership$model$Theme$HeadingColour = headingColours;
        // Sized separately from headingColours even where names match, since the two enums are
        // distinct types with their own ordinals.
        int[] backgroundColours = new int[Theme.BackgroundColour.values().length];
        try {
            backgroundColours[Theme.BackgroundColour.TRANSPARENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.DARK_NIGHT_CRIMSON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.NIGHT_CRIMSON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.PILLOW_TALK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.SOFIA_PINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.BLUSH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // HIGHLIGHTER_PINK has no entry in headingColours, so every later BackgroundColour
            // sits one higher than the same name there: NUDE is 8 here but 7 there, and
            // ERROR_RED_BACKGROUND is 32 here but 31 there.
            backgroundColours[Theme.BackgroundColour.HIGHLIGHTER_PINK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.NUDE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.GOLD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.WHITE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.BLACK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.SERUM_GREY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.DNC_MINUS80.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.DNC_MINUS60.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.DNC_MINUS40.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.DNC_MINUS20.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.DNC_MINUS10.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.DNC_MINUS5.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.DNC_MINUS2.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.SUCCESS_GREEN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.INFO_BLUE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.WARNING_ORANGE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.ERROR_RED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.PILLOW_TALK_GRADIENT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.ROUTINE_BLUE_GRADIENT.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.GOLD_GRADIENT.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.COMPLEXION_BROWN_GRADIENT.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.NIGHT_CRIMSON_GRADIENT.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.SUCCESS_GREEN_BACKGROUND.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.INFO_BLUE_BACKGROUND.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.WARNING_ORANGE_BACKGROUND.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.ERROR_RED_BACKGROUND.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // COMPLEXION_LIGHT and the FRAGRANCE constants, numbered 33 to 45, appear only in this
            // table among the four.
            backgroundColours[Theme.BackgroundColour.COMPLEXION_LIGHT.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_RED.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_PINK.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_GOLD.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_GREEN.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_BLUE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_PURPLE.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            // The gradient variants follow the six plain fragrance colours in the same colour
            // order, so each gradient's number is its plain colour's number plus 6: FRAGRANCE_RED
            // 34 gives 40 and FRAGRANCE_PURPLE 39 gives 45.
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_RED_GRADIENT.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_PINK_GRADIENT.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_GOLD_GRADIENT.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_GREEN_GRADIENT.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_BLUE_GRADIENT.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundColours[Theme.BackgroundColour.FRAGRANCE_PURPLE_GRADIENT.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        // This is the last field set; any error above other than NoSuchFieldError is not caught,
        // so it fails class initialization instead of leaving an entry at 0.
        $SwitchMap$com$elvalin$mothership$model$Theme$BackgroundColour = backgroundColours;
    }
}
