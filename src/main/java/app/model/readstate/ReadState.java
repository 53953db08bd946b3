/*
 * Lists the read states OPENED, SEEN and DELETED, each holding the lowercase string that getValue
 * returns; getEntries returns one EnumEntries built from values() when the enum loads.
 */
package app.model.readstate;

import com.bumptech.glide.e_2;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ReadState {
    OPENED("opened"),
    SEEN("seen"),
    DELETED("deleted");

    private static final EnumEntries $ENTRIES = e_2.M(values());

    @NotNull
    private final String value;

    private ReadState(String str) {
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
