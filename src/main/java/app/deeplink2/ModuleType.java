/*
 * Lists module kinds, each paired with a lowercase string; entries is computed once from values()
 * during class initialization, and getEntries returns it as is.
 */
package app.deeplink2;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ModuleType {
    CALENDAR("calendar"),
    TAB("tab"),
    CONTENT("content"),
    VIDEO("video");
    
    @NotNull
    public static final EnumLookup Companion = new EnumLookup();
    @NotNull
    private static final EnumEntries entries = com.bumptech.glide.e_2.M(values());
    @NotNull
    private final String value;

    private ModuleType(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<ModuleType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
