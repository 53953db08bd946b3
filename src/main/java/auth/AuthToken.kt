package auth

/** A web session's token as the pages hand it over: its value and whether it is a guest's. */
data class AuthToken(val value: String, private val guest: Boolean) {
    fun isGuest(): Boolean = guest
}
