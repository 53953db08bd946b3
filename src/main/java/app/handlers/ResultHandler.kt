package app.handlers

/** The marketing screen's answer handler (kind 1 shows the save's answer). */
internal typealias ResultHandler = app.marketing.ui.UserDetailsHandler
