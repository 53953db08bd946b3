package auth

/** Whether the shopper is logged in, as the wishlist loader sees it. */
sealed class AuthState

/** Logged in with the account's [key]. */
data class LoggedIn(val key: String) : AuthState()

class LoggedOut private constructor() : AuthState() {
    companion object {
        @JvmField val instance = LoggedOut()
    }
}
