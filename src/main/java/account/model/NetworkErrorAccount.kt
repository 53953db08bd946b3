package account.model

/** The no-answer account result under the name the account mapper gives it. */
typealias NetworkErrorAccount = AuthSuccess
