/*
 * Clears the shared cancelEligibilityCheck flag, then launches ExpandSheetAction in the given
 * scope through CoroutineLauncher instead of calling it directly.
 */
package app.sheet

import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope
import app.sheets.CoroutineScopes
import kotlin.jvm.internal.Ref

class ResetSheetAction(
    private val cancelEligibilityCheck: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val sheetController: CoroutineScopes,
) {
    suspend operator fun invoke() {
        // The flag is a Ref.BooleanRef passed in by the creator, so this write is visible to every
        // holder of the same ref.
        cancelEligibilityCheck.element = false
        CoroutineLauncher.launch(
            scope = scope,
            block = { ExpandSheetAction(sheetController)() },
        )
    }
}
