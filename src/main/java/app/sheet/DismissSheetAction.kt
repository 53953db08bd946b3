/*
 * Shows a short sheet for the given screen through the repository and gets back a result. It calls
 * the optional onDismiss callback only when that result is HighlightSetting.Dismissed.
 */
package app.sheet

import app.callbacks.DismissCallbacks
import app.sheets.HighlightSetting
import app.sheets.SheetHeight
import app.sheets.SheetRepository
import app.sheets.SheetRequest

class DismissSheetAction(
    private val sheetRepository: SheetRepository,
    private val screen: String,
    private val callbacks: DismissCallbacks,
) {
    suspend operator fun invoke() {
        val result = sheetRepository.show(
            SheetRequest(screen, null, false, SheetHeight.Short),
        )
        // The callback is cast to a nullable function, so a missing onDismiss skips the call.
        val onDismiss = callbacks.onDismiss as (() -> Unit)?
        if (onDismiss != null && result == HighlightSetting.Dismissed) {
            onDismiss.invoke()
        }
    }
}
