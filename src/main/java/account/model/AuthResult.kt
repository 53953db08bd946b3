package account.model

/**
 * Outcome of a sign-in or token call: TokenResult carries the token data, ErrorResult the API error.
 */
sealed class AuthResult
