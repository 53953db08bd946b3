/*
 * Lists two media kinds, each carrying the lowercase string returned by getValue, with an entries
 * view built once from values().
 */
package app.media;

import com.bumptech.glide.e_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum MediaType {
    IMAGE("image"),
    VIDEO("video");
    
    private static final EnumEntries entries = e_2.M(values());
    @NotNull
    private final String value;
    
    MediaType(String value) {
        this.value = value;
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
