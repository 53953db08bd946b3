/*
 * Composes the full-screen in-app message for one InAppMessageContext and its fragment. Kind 0
 * gathers the pieces InAppMessageScreen needs: a snackbar state fed by the message's flow and
 * reset function, action objects for the message, and a remembered fragment action. Other kinds
 * nest a kind-0 instance under a fixed key; InAppMessageDialogFragment uses kind 1.
 */
package app.sheet

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.MessageActions
import app.auth2.ComposeUtils
import app.dispatch3.ActionDispatcher
import app.layout.LayoutModifiers
import app.snackbar.ClipboardSnackbarState
import app.ui.util.Dimension
import inappmessage.InAppMessageContext

/**
 * Lambdas for InAppMessageDialogFragment — kind 0 = compose the full-screen in-app message,
 * any other kind wraps kind 0 in the shared content wrapper.
 */
class MessageContent(
    private val message: InAppMessageContext,
    private val fragment: InAppMessageDialogFragment,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when the low two bits equal 2 (parameters unchanged) and the composer
                // allows skipping; changed = 2 skips, while 0 or 3 recomposes.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val screenModifier = LayoutModifiers.wrap(
                        androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f),
                    )
                    val inAppMessage = message.inAppMessage
                    composer.startReplaceGroup(1329274679)
                    val messageChanged = composer.changedInstance(message)
                    var resetValue = composer.rememberedValue()
                    // The reset reference is remembered and replaced only on first composition or
                    // when a different message instance arrives.
                    if (messageChanged || resetValue === Composer.Empty) {
                        resetValue = message::resetCopyClipboardSnackbar
                        composer.updateRememberedValue(resetValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val resetSnackbar = resetValue as () -> Unit
                    composer.endReplaceGroup()
                    // The snackbar state, MessageActions and ActionDispatcher are created fresh on
                    // every recomposition of this branch and are not kept in the composition.
                    val snackbarState = ClipboardSnackbarState()
                    snackbarState.messageFlow = message.messageFlow
                    snackbarState.reset = resetSnackbar
                    val messageActions = MessageActions(2, message)
                    val dispatcher = ActionDispatcher(3, message)
                    composer.startReplaceGroup(1329280895)
                    val fragmentChanged = composer.changedInstance(fragment)
                    var fragmentActionValue = composer.rememberedValue()
                    // The fragment action is remembered and rebuilt only when the fragment
                    // instance changes.
                    if (fragmentChanged || fragmentActionValue === Composer.Empty) {
                        fragmentActionValue = MessageActions(5, fragment)
                        composer.updateRememberedValue(fragmentActionValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val fragmentAction = fragmentActionValue as () -> Unit
                    composer.endReplaceGroup()
                    Dimension.InAppMessageScreen(
                        screenModifier,
                        inAppMessage,
                        snackbarState,
                        messageActions,
                        dispatcher,
                        fragmentAction,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The fixed key 76947085 identifies the nested kind-0 lambda within the
                    // composition.
                    ComposeUtils.wrapContent(
                        j0.c_2.e(76947085, MessageContent(message, fragment, 0), composer),
                        composer,
                        6,
                    )
                }
            }
        }
    }
}
