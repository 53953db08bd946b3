/*
 * Composable content slot that emits ToolbarScreens.ToolbarScreen with the held states and
 * callbacks, but passes a remembered dismiss action in place of onClose. That action is wrapped in
 * a CallbackAction, cached in the composer inside a replaceable group, and rebuilt only when
 * onClose changes or nothing is stored yet, so recompositions with the same onClose reuse one
 * instance.
 */
package app.ui.compose

import actions.CallbackAction
import callbacks.CardContentSlot
import app.bridge.ComposerCompanion
import runtime.StateValue
import runtime.UiComposer
import runtime.UiComposerImpl
import toolbar.ToolbarScreens
import app.ui.compose2.ToolbarState

class ModalSheetContent(
    val primaryState: StateValue,
    val secondaryState: StateValue,
    val tertiaryState: StateValue,
    val toolbarState: ToolbarState,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val extraState: StateValue,
    val detailState: StateValue,
    val onClose: () -> Unit,
) : CardContentSlot {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val host = composer as UiComposer
        // Only bits 0x10 and 0x01 of flags matter below: flags 16 gives 16 and may skip, while
        // flags 17 gives 17 and flags 0 gives 0, so both always recompose.
        val intValue = (flags as Number).toInt()
        // Skip recomposition when the inputs are unchanged
        if (intValue and 0x11 == 16 && (host as UiComposerImpl).skipping()) {
            host.skipToGroupEnd()
        } else {
            val impl = host as UiComposerImpl
            impl.startReplaceableGroup(1118011635)
            val callback = onClose
            val changed = impl.changed(callback)
            var cached = impl.rememberedValue()
            // On first composition rememberedValue returns ComposerCompanion.EMPTY, so the action
            // is built even when changed() reports false.
            if (changed || cached === ComposerCompanion.EMPTY) {
                cached = CallbackAction(4, callback)
                impl.updateRememberedValue(cached)
            }
            val onDismiss = cached as Function0<*>
            // Closes the group opened above before ToolbarScreen is emitted; start and end calls
            // must stay paired.
            impl.endGroup(false)
            ToolbarScreens.ToolbarScreen(
                primaryState,
                secondaryState,
                tertiaryState,
                toolbarState,
                onPrimary,
                onSecondary,
                extraState,
                detailState,
                onDismiss,
                impl,
                0,
            )
        }
        return Unit
    }
}
