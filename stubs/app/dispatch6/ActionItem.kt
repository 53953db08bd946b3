// Stands in for Jetpack Compose Material3's SnackbarHostState (app.dispatch6.ActionItem, the stand-in
// app.sheets.SheetRepository under a second name) and SnackbarHost in the compiled form
// (ActionItemView.Content(hostState, modifier, snackbar, composer, changed, defaults); defaults bit 1
// is the modifier). The host records a "SnackbarHost" node; the stand-in state never holds a shown
// snackbar (show answers Dismissed at once), so the snackbar lambda is not run.
package app.dispatch6

import androidx.compose.runtime.Composer

typealias ActionItem = app.sheets.SheetRepository

object ActionItemView {
    @JvmStatic
    fun Content(hostState: ActionItem, modifier: o0.p_2?, snackbar: Function3<ViewKey, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.ui.node.emitNode("SnackbarHost", if ((defaults and 2) != 0 || modifier == null) o0.p_2.Companion else modifier)
    }
}
