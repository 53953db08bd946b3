package app.account3

/** A count call's outcome as CountResultMapper gives it: the count, an API error, or idle (no network). */
abstract class Result
