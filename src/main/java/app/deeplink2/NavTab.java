/*
 * Lists navigation tabs, each with a lowercase string value; entries is computed once from
 * values() at class initialization, and getEntries returns that same object.
 */
package app.deeplink2;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum NavTab {
    HOME("home"),
    LEARN("learn"),
    SHOP("shop"),
    ACCOUNT("account"),
    BASKET("basket");
    
    @NotNull
    public static final NavTabCompanion Companion = new NavTabCompanion();
    @NotNull
    private static final EnumEntries entries = com.bumptech.glide.e_2.M(values());
    @NotNull
    private final String value;

    private NavTab(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<NavTab> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
