package app.model.readstate;

import com.bumptech.glide.e_2;
import enumlist.EnumEntryList;

import org.jetbrains.annotations.NotNull;

public enum ReadState {
    /**
     * Each constant carries a lowercase value from getValue(), while name() gives the uppercase
     * form.
     */
    OPENED("opened"),
    SEEN("seen"),
    DELETED("deleted");

    /**
     * Built once at class initialisation from values(), in declaration order.
     */
    private static final EnumEntryList $ENTRIES = e_2.M(values());

    @NotNull
    private final String value;

    private ReadState(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
