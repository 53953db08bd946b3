/*
 * Lists the account navigation targets, each carrying one int id that is read through
 * getDestination.
 */
package account.navigation;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum Destination {

    // Values are navigation destination resource ids.
    LOGIN(2131820554),
    CREATE_ACCOUNT(2131820565),
    WEBVIEW(2131820570),
    PICKER_COUNTRY_CODE(2131820548),
    PICKER_STORE(2131820568),
    USER_BENEFITS(2131820569),
    FORGOT_PASSWORD(2131820549),
    INBOX_MESSAGE(2131820552);

    /**
     * Built once from values() when the enum class loads, so getEntries hands back the same stored
     * object on every call.
     */
    private static final EnumEntries $ENTRIES = com.bumptech.glide.e_2.M(values());
    private final int destination;

    Destination(int destination) {
        this.destination = destination;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getDestination() {
        return destination;
    }
}
