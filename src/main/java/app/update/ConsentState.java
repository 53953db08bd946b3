/*
 * Five consent states, each carrying a fixed lowercase string returned by getValue. The enum also
 * holds a shared Companion instance and an entries collection built once from values() when the
 * enum class loads.
 */
package app.update;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum ConsentState {
    NONE("none"),
    CHECKING("checking"),
    OPTIONAL("optional"),
    MANDATORY("mandatory"),
    MANDATORY_CANCELLED("mandatory_cancelled");

    private static final EnumEntries $ENTRIES = com.bumptech.glide.e_2.M(values());
    @NotNull
    public static final ConsentStateCompanion Companion = new ConsentStateCompanion();
    @NotNull
    private final String value;

    ConsentState(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
