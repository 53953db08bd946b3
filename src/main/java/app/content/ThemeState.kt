package app.content

/** The theme settings' state: [ThemeSuccess] (a theme), [ThemeNotSet], [ThemeEmpty] or [Error] (the request failed). */
sealed interface ThemeState
