package account.usecase

/** SessionManager under the names its callers use. */
typealias SessionManager2 = SessionManager

typealias LoginHelper = SessionManager
