package app.content

/** No theme settings: the request gave nothing and nothing is cached. */
data object ThemeEmpty : ThemeState
