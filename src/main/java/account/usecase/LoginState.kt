package account.usecase

/**
 * Only isLoggedIn is required. The flags default to false, and id and email to null.
 */
data class LoginState(
    val isLoggedIn: Boolean,
    val isSoftLogin: Boolean = false,
    val isLoginExpired: Boolean = false,
    val id: String? = null,
    val email: String? = null,
) {
    /** Fully signed in: logged in, and neither a soft login nor an expired one. */
    fun isUserLoggedIn(): Boolean = isLoggedIn && !isSoftLogin && !isLoginExpired
}

