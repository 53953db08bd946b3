/*
 * Three text alignments, each holding a display string; getGravity turns an alignment into a
 * gravity integer by parsing that string back through the companion TextAlignmentParser and
 * switching on the parsed constant.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum Alignment {
    LEFT("Left"),
    CENTER("Center"),
    RIGHT("Right");

    /**
     * Entries list built once from values().
     */
    private static final EnumEntries entries = com.bumptech.glide.e_2.M(values());

    @NotNull
    public static final TextAlignmentParser Companion = new TextAlignmentParser();

    @NotNull
    private final String value;

    Alignment(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    // Maps the alignment to a Gravity value; anything but center and right falls back to left.
    public final int getGravity() {
        TextAlignmentParser textAlignmentParser = Companion;
        String str = this.value;
        textAlignmentParser.getClass();
        Alignment fromValue = TextAlignmentParser.fromValue(str);
        switch (fromValue) {
            case CENTER:
                return 17;
            case RIGHT:
                return 5;
            default:
                return 3;
        }
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
