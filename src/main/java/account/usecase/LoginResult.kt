package account.usecase

/**
 * The soft-login check's answer (SessionManager.getSoftLoginState): the token has expired
 * (soft login, the user must sign in again), the session is still good, the user is logged out, or
 * an API error.
 */
sealed class LoginResult

/** The stored token has expired: a fresh sign-in is needed before account pages load. */
object SoftLoginState : LoginResult() {
    override fun toString(): String = "SoftLogin"
}

/** The token is still valid: account pages can load. */
object ExpiredLoginState : LoginResult() {
    override fun toString(): String = "ValidLogin"
}

/** The server says the user is logged out. */
object LoggedOutState : LoginResult() {
    override fun toString(): String = "LoggedOut"
}
