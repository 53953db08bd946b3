package app.calendar4

import app.prefs.sync.UiState

/** The home tabs' state (Loading, Success with the tab list, NoNetwork) under the name the home code gives it. */
typealias ContentUiState = UiState<*>
