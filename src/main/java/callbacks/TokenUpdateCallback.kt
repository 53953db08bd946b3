package callbacks

import auth.AuthToken

/** Told of each token accepted as the session's new token. */
fun interface TokenUpdateCallback {
    fun invoke(token: AuthToken)
}
