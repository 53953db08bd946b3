/*
 * Two presentation kinds, modal and screen, with their list of entries returned by getEntries.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PresentationType {
    MODAL,
    SCREEN;

    private static final EnumEntries entries = com.bumptech.glide.e_2.M(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
