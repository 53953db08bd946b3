/*
 * Three button styles, each holding the string returned by getValue, with the list of entries from
 * getEntries and a companion object.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ButtonStyle {
    PRIMARY("Primary"),
    SECONDARY("Secondary"),
    SIGNUP("Signup");

    private static final EnumEntries entries = com.bumptech.glide.e_2.M(values());

    @NotNull
    public static final ButtonStyleCompanion Companion = new ButtonStyleCompanion();

    @NotNull
    private final String value;

    ButtonStyle(String str) {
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
