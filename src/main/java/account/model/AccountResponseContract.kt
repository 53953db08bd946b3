package account.model

/** The account calls' result type under the name the auth calls use: a profile, an error, or AuthSuccess. */
typealias AccountResponseContract = AccountResponse
