/*
 * Two layout kinds, grid and carousel, each tied to the lowercase string returned by getValue;
 * getEntries returns the list built from values().
 */
package app.enums;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum LayoutType {
    GRID("grid"),
    CAROUSEL("carousel");

    private static final EnumEntries entries = com.bumptech.glide.e_2.M(values());

    @NotNull
    private final String value;

    LayoutType(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
