/*
 * Two sort orders, by date or by title, with their entries built once and cached in a static
 * field.
 */
package app.calendar.cards;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SortField {
    DATE,
    TITLE;

    private static final EnumEntries $ENTRIES = com.bumptech.glide.e_2.M(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
