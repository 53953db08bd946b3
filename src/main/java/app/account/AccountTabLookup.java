/*
 * Maps a numeric status to its AccountTabType by scanning the enum values in declaration order and
 * taking the first whose getStatus equals it.
 */
package app.account;

import com.elvalin.magic.view.me.AccountTabType;

public final class AccountTabLookup {
    public static AccountTabType findTabByStatus(int status) {
        AccountTabType entry = null;
        AccountTabType[] values = AccountTabType.values();
        int index = 0;
        int length = values.length;
        while (true) {
            boolean isMatch = false;
            if (index >= length) {
                break;
            }
            AccountTabType it = values[index];
            if (it.getStatus() == status) {
                isMatch = true;
            }
            if (isMatch) {
                entry = it;
                break;
            }
            index++;
        }
        // A status that no tab carries yields BEAUTY_PROFILE, never null; if two tabs share a
        // status, the earlier one wins.
        return entry != null ? entry : AccountTabType.BEAUTY_PROFILE;
    }
}
