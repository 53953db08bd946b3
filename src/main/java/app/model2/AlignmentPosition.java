/*
 * Lists fifteen alignment positions, each mapped to a lowercase snake-case string returned by
 * getPosition; for example, CENTRE_BOTTOM gives "centre_bottom".
 */
package app.model2;

import Og.a_2;

import org.jetbrains.annotations.NotNull;

public enum AlignmentPosition {
    MAIN("main"),
    RIGHT("right"),
    LEFT("left"),
    TOP("top"),
    BOTTOM("bottom"),
    CENTRE("centre"),
    RIGHT_TOP("right_top"),
    LEFT_TOP("left_top"),
    CENTRE_TOP("centre_top"),
    RIGHT_BOTTOM("right_bottom"),
    LEFT_BOTTOM("left_bottom"),
    CENTRE_BOTTOM("centre_bottom"),
    RIGHT_MIDDLE("right_middle"),
    LEFT_MIDDLE("left_middle"),
    CENTRE_MIDDLE("centre_middle");

    /**
     * Built once from values() during class initialisation, so getEntries hands every caller the
     * same object rather than a fresh array copy.
     */
    private static final a_2 entries = new enumlist.EnumEntriesList<>(values());

    @NotNull
    private final String position;

    AlignmentPosition(String str) {
        this.position = str;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getPosition() {
        return this.position;
    }
}
