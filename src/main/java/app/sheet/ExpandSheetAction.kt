/*
 * Animates the controller's sheet state to PartiallyExpanded when that value is among the
 * draggable state's current anchors, and otherwise to Expanded.
 */
package app.sheet

import app.sheets.CoroutineScopes
import app.dispatch6.SheetStateHolder
import app.dispatch6.SheetValue

class ExpandSheetAction(private val sheetController: CoroutineScopes) {
    suspend operator fun invoke() {
        val state = sheetController.sheetState
        val value = state.draggableState.currentAnchors().anchorMap
        SheetStateHolder.animateTo(
            state,
            if (value.containsKey(SheetValue.PartiallyExpanded)) {
                SheetValue.PartiallyExpanded
            } else {
                SheetValue.Expanded
            },
        )
    }
}
