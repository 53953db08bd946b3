/*
 * AuthResult variant holding nullable token data, printed as Data(tokenData=...).
 */
package account.model

data class TokenResult(val tokenData: TokenData?) : AuthResult() {
    override fun toString(): String = "Data(tokenData=$tokenData)"
}
