/*
 * Composable lambda for one inline widget row in the lazy list. It folds the item scope and the
 * index into the change flags and skips when they allow it. Otherwise it draws an
 * ImmersiveInlineWidgetCard for widgets[index] on a full-width, test-tagged background. The row's
 * top and bottom padding depend on its place in allWidgets.
 */
package app.ui.product

import app.ui.theme.AppColors
import app.ui.util.ComposeUtils
import app.ui.widget.ImmersiveInlineWidgetCard
import app.bridge.l_2
import app.bridge.p_2
import kotlin.jvm.internal.s_2
import v0.I_2

class InlineWidgetItemLambda(
    private val widgets: List<ImmersiveInlineWidget>,
    private val allWidgets: List<ImmersiveInlineWidget>,
) : s_2(4), Vg.m_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val itemScope = o as androidx.compose.foundation.lazy.a_2
        val index = (o1 as Number).toInt()
        val composer = o2 as l_2
        val changed = (o3 as Number).toInt()
        // If the caller left the item scope bits unset (changed and 6 equals 0), they become 4
        // when composer.g(itemScope) is true and 2 otherwise.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as p_2).g(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits are filled the same way, with 32 when composer.e(index) is true and 16
        // otherwise.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as p_2).e(index)) 32 else 16)
        }
        // Skip when neither the item scope nor the index has changed.
        if ((dirty and 0x93) == 146 && (composer as p_2).x()) {
            composer.N()
        } else {
            // An index outside widgets throws here.
            val widget = widgets[index]
            val composerImpl = composer as p_2
            composerImpl.T(-1612110283)
            val companion = o0.m_2.a
            val outerPadding = 24f
            // Each row's background has 24 top padding, full width, the inlineWidgets tag and
            // AppColors.inlineWidgetBackground.
            val background = androidx.compose.foundation.a_2.a(
                ComposeUtils.testTag(
                    androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.n(companion, 0f, outerPadding, 0f, 0f, 13),
                        1.0f,
                    ),
                    "inlineWidgets",
                ),
                AppColors.inlineWidgetBackground,
                I_2.a,
            )
            val horizontalPadding = 16f
            // With three widgets, row 0 gets 24 top and 0 bottom, row 1 gets 16 and 0, and row 2
            // gets 16 top and 24 bottom; a single widget gets 24 on both.
            ImmersiveInlineWidgetCard(
                androidx.compose.foundation.layout.a_2.m(
                    background,
                    horizontalPadding,
                    if (index == 0) outerPadding else 16f,
                    horizontalPadding,
                    if (index != allWidgets.size - 1) 0f else outerPadding,
                ),
                widget.title,
                null,
                widget.onClick,
                composerImpl,
                0,
            )
            composerImpl.p(false)
        }
        return Unit
    }
}
