package app.content

/** The server has no theme set for the store: any cached theme settings are dropped. */
data object ThemeNotSet : ThemeState
