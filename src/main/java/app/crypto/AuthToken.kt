/*
 * Carries a token string as a CryptoResult; toString prints the token itself.
 */
package app.crypto

data class AuthToken(
    val token: String
) : CryptoResult {
    override fun toString(): String = "Data(token=$token)"
}
