/*
 * Three suggestion origins, each with a lowercase string from getValue (SUGGESTED gives
 * "suggested"); getEntries returns the EnumEntries produced once from values() by the e_2.M call.
 */
package app.model2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SuggestionSource {
    USER("user"),
    SUGGESTED("suggested"),
    OTHER("other");

    private static final EnumEntries entries = com.bumptech.glide.e_2.M(values());

    @NotNull
    private final String value;

    SuggestionSource(String str) {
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
