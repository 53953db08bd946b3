package app.auth

/** The kind of sign-in an [MmpAuthEvent] reports: a login to an existing account or a new registration. */
enum class LoginType { LOGIN, REGISTRATION }
