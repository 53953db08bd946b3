/*
 * Names five content sections, each tied to a fixed integer from 1 to 5 returned by getValue, with
 * an entries view built once from values().
 */
package app.shop;

import com.bumptech.glide.e_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentSection {
    LISTING_TYPE(1),
    ICONIC_LOOKS(2),
    SKIN_CARE_ROUTINE(3),
    COMPLEXION_RECOMMENDATION(4),
    YOUR_MATCHES(5);
    
    private static final EnumEntries entries = e_2.M(values());
    private final int value;
    
    ContentSection(int value) {
        this.value = value;
    }
    
    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
    
    public final int getValue() {
        return this.value;
    }
}
