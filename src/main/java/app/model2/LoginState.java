/*
 * Three login states whose getLoginState strings use spaces rather than underscores; for example,
 * SOFT_LOGGED_IN gives "soft logged in". getEntries returns one object built from values() at
 * class initialisation.
 */
package app.model2;

import Og.a_2;

import org.jetbrains.annotations.NotNull;

public enum LoginState {
    LOGGED_IN("logged in"),
    LOGGED_OUT("logged out"),
    SOFT_LOGGED_IN("soft logged in");

    private static final a_2 entries = new enumlist.EnumEntriesList<>(values());

    @NotNull
    private final String loginState;

    LoginState(String str) {
        this.loginState = str;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getLoginState() {
        return this.loginState;
    }
}
