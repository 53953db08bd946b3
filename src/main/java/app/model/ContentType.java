/*
 * Lists the kinds of link content, and each kind holds a path text that getValue returns. The
 * class also exposes LinkClassifier.INSTANCE as Companion, and the static block gathers the
 * entries once.
 */
package app.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    CONTENT("content"),
    PRODUCT_LISTING("products"),
    PRODUCT("product"),
    BLOG_POST("secrets"),
    HELP_PAGE("help"),
    FINDER("finder"),
    LIBRARY_ITEM("library/item"),
    /**
     * LINK and UNKNOWN both hold the empty value, so the value alone cannot tell them apart.
     */
    LINK(""),
    UNKNOWN("");
    
    private static final EnumEntries<ContentType> $ENTRIES;

    @NotNull
    public static final LinkClassifier Companion;

    @NotNull
    private static final String ITEM_PATH = "item";

    @NotNull
    private static final String LIBRARY_PATH = "library";

    @NotNull
    private final String value;

    static {
        $ENTRIES = com.bumptech.glide.e_2.M(values());
        Companion = LinkClassifier.INSTANCE;
    }

    ContentType(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<ContentType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
