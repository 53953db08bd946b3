/*
 * Lists the three states a player can be in, exposing them as an EnumEntries built once when the
 * class loads.
 */
package app.calendar;

import com.bumptech.glide.e_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PlayerState {
    PLAYING,
    PAUSE,
    LOADING;

    private static final EnumEntries ENTRIES = e_2.M(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
