package content

/** The stored CMS theme of a screen (its name and theme data), as the theme package names it. */
typealias ThemeSettings = app.content.ThemeSuccess
