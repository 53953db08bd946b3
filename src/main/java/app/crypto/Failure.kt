/*
 * Wraps an exception as a CryptoResult, printed as Error(exception=...) by toString.
 */
package app.crypto

data class Failure(
    val exception: Exception
) : CryptoResult {
    override fun toString(): String = "Error(exception=$exception)"
}
