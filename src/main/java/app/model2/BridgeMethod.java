/*
 * Lists seven interaction method names, each paired with the camelCase string returned by
 * getMethod; for example, ONSWIPE gives "onSwipe". getEntries returns one object built from
 * values() at class initialisation.
 */
package app.model2;

import Og.a_2;

import org.jetbrains.annotations.NotNull;

public enum BridgeMethod {
    ONCLICK("onClick"),
    ONSCROLL("onScroll"),
    ONHOVER("onHover"),
    ONTAP("onTap"),
    ONSWIPE("onSwipe"),
    ONDRAG("onDrag"),
    ONSHAKE("onShake");

    private static final a_2 entries = new enumlist.EnumEntriesList<>(values());

    @NotNull
    private final String method;

    BridgeMethod(String str) {
        this.method = str;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getMethod() {
        return this.method;
    }
}
