package auth

/**
 * What a session makes of a saved token: [needsRefresh] when the saved token is usable by this
 * auth system (empty or not legacy) and so may be used or refreshed, [isForced] when it is only a
 * public token, which is always fetched afresh.
 */
data class TokenVerification(val needsRefresh: Boolean, val isForced: Boolean)

typealias TokenValidation = TokenVerification
