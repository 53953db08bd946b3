package colors

/**
 * The last argument RenteRelRow hands to the list screen b_2.g: its reload action, the
 * FragmentActionAdapter the compiled replay (app.renteRel.ui.MultiDispatchLambda kind 0) passes there.
 */
typealias RowColors = app.fragments.FragmentActionAdapter
