package selection

/**
 * The state RenteRelRow hands to the list screen b_2.g: its load state (a UiState), as the compiled
 * replay (app.renteRel.ui.MultiDispatchLambda kind 0) passes it.
 */
typealias SelectedItem = app.prefs.sync.UiState<*>
