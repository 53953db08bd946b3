package app.content

/** The theme settings' state: [ThemeSuccess] (a theme) or [Error] (the request failed). */
interface ThemeState
