package app.sheets

import app.dispatch6.SheetStateHolder

/** The sheet controller the sheet actions (app.sheet.ExpandSheetAction, ResetSheetAction) are handed: the state of the sheet it shows. */
interface CoroutineScopes {
    val sheetState: SheetStateHolder
}
