/*
 * Stateless LoadState whose instances all compare equal and share hash code 0.
 */
package app.result2

class NetworkError : LoadState {
    override fun equals(other: Any?): Boolean = this === other || other is NetworkError

    override fun hashCode(): Int = 0

    override fun toString(): String = "NetworkError(error=null)"
}
