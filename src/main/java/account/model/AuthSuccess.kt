package account.model

/** An account call that ended without an answer (no network): neither a profile nor an error. */
object AuthSuccess : AccountResponse()
