/*
 * Enumerates the supported country and region codes, each holding the text that getCode returns,
 * and exposes RegionResolver.INSTANCE as Companion.
 */
package app.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CountryCode {
    UK("UK"),
    US("US"),
    CA("CA"),
    AU("AU"),
    NL("NL"),
    DE("DE"),
    IT("IT"),
    ES("ES"),
    FR("FR"),
    HK("HK"),
    IE("IE"),
    EU("EU"),
    /**
     * Constant names use an underscore but the codes keep the hyphen, so CA_FR.getCode() returns
     * CA-FR; compare against getCode(), not name().
     */
    CA_FR("CA-FR"),
    US_ES("US-ES");
    
    private static final EnumEntries $ENTRIES;

    @NotNull
    public static final RegionResolver Companion;

    @NotNull
    private final String code;

    static {
        $ENTRIES = com.bumptech.glide.e_2.M(values());
        Companion = RegionResolver.INSTANCE;
    }

    CountryCode(String str) {
        this.code = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
