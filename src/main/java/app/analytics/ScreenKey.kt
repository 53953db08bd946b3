package app.analytics

/** The screen a tracked event happened on, under the name the trackers give [Screen]. */
typealias ScreenKey = Screen
