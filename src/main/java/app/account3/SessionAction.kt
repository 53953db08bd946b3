package app.account3

/**
 * The outcome of a my-look call as LookStateMapper gives it: the user's look data, an API error,
 * or a reset (no network).
 */
abstract class SessionAction
