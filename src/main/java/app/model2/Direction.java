/*
 * Four directions, each mapped to its lowercase string through getDirection (LEFT gives "left");
 * getEntries returns a single object built from values() when the class initialises.
 */
package app.model2;

import Og.a_2;

import org.jetbrains.annotations.NotNull;

public enum Direction {
    UP("up"),
    DOWN("down"),
    LEFT("left"),
    RIGHT("right");

    private static final a_2 entries = new enumlist.EnumEntriesList<>(values());

    @NotNull
    private final String direction;

    Direction(String str) {
        this.direction = str;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getDirection() {
        return this.direction;
    }
}
