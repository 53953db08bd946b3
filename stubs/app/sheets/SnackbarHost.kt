// Stands in for Jetpack Compose Material3's SnackbarHostState, SnackbarVisuals, SnackbarDuration and
// SnackbarResult under the names app.sheet.DismissSheetAction uses (app.sheets.SheetRepository.show,
// SheetRequest(message, actionLabel, withDismissAction, duration), SheetHeight, HighlightSetting). No
// snackbar is drawn or timed here: show answers Dismissed at once, as for a snackbar whose time ran out.
package app.sheets

enum class SheetHeight { Short, Long, Indefinite }

enum class HighlightSetting { Dismissed, ActionPerformed }

class SheetRequest(val message: String, val actionLabel: String?, val withDismissAction: Boolean, val duration: SheetHeight)

class SheetRepository {
    suspend fun show(request: SheetRequest): HighlightSetting = HighlightSetting.Dismissed
}
