package account.model

/** A sign-in or token call that got no answer (network failure): neither a token nor an API error. */
class NetworkError : AuthResult() {
    override fun toString(): String = "NetworkError"
}
