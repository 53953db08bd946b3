/*
 * Stateless composable lambdas, shared through three singleton instances and selected by $id.
 * SUCCESS_MESSAGE shows a ViewKey's message as a success status tagged with the snackbar test tag.
 * ACTION_ITEM draws an ActionItem with FragmentActionAdapter.actionContent. EMPTY composes
 * nothing.
 */
package app.sheet

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth2.ComposeUtils
import app.dispatch6.ActionItem
import app.dispatch6.ActionItemView
import app.dispatch6.ViewKey
import app.layout.ContentScope
import app.status.ErrorType
import app.ui.labels.MessageStrings
import app.ui.labels.PlayerErrorViews

// Composable lambdas: kind 0 = success message, kind 1 = action item, any other kind renders nothing
class ScreenContentLambda(private val `$id`: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(data: Any, composer: Composer, changed: Int) {
        when (`$id`) {
            0 -> {
                // data must match the instance's id (ViewKey here, ActionItem for id 1,
                // ContentScope otherwise), or the cast throws ClassCastException.
                val key = data as ViewKey
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(key)) 4 else 2)
                }
                // The skip needs bit 16 from the caller, bit 0 clear and key unchanged. For
                // example, changed = 16 with the same key gives dirty 18, which skips when
                // composer.skipping.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    PlayerErrorViews.StatusMessage(
                        ErrorType.SUCCESS,
                        key.content.message,
                        ComposeUtils.withTag(Modifier, MessageStrings.ATTR_SNACKBAR),
                        composer,
                        6,
                    )
                }
            }
            1 -> {
                val item = data as ActionItem
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or (if (composer.changed(item)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // dirty and 0xe forwards the item's change bits unchanged, and 0x180 is added
                    // as fixed flags.
                    ActionItemView.Content(item, null, FragmentActionAdapter.actionContent, composer, (dirty and 0xe) or 0x180, 2)
                }
            }
            else -> {
                data as ContentScope
                // Only the type is checked; whether or not it skips, this branch emits no UI.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Shared instances; EMPTY's id 2 falls into the else branch.
     */
    companion object {
        @JvmField
        val SUCCESS_MESSAGE = ScreenContentLambda(0)

        @JvmField
        val ACTION_ITEM = ScreenContentLambda(1)

        @JvmField
        val EMPTY = ScreenContentLambda(2)
    }
}
