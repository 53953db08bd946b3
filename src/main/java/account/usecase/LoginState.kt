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
    /** The form the login observers keep: the flag and the customer's id. */
    constructor(isLoggedIn: Boolean, customerId: String?) : this(isLoggedIn, false, false, customerId, null)

    /** The customer's id (the observers' name for [id]). */
    val customerId: String? get() = id

    /** The customer's id as the number Braze takes as its user id, null when it is not one. */
    val customerPurchaseId: Long? get() = id?.toLongOrNull()

    /** Fully signed in: logged in, and neither a soft login nor an expired one. */
    fun isUserLoggedIn(): Boolean = isLoggedIn && !isSoftLogin && !isLoginExpired

    /** Definitely logged in: fully signed in (see [isUserLoggedIn]). */
    val isDefinelineLoggedIn: Boolean get() = isUserLoggedIn()
}
