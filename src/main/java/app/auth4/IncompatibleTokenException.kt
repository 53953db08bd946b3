package app.auth4

/** The saved token comes from another auth system (a legacy registered token) and cannot be used. */
class IncompatibleTokenException(message: String) : Exception(message)

typealias IncompatibleTokenError = IncompatibleTokenException
