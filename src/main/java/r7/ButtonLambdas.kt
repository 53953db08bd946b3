// The app's button composables' lambdas under the names the decompiled ComposeUiHelpers gives them:
// m_2 the text a TextButton shows, l_2 TextButton's restart, j the restart of PrimaryButton (kind
// 1), FilledButton (kind 2) and LabelButton (kind 0), k_2 the restart of SecondaryButton (kind 0)
// and OutlinedButton (kind 1). A restart re-runs its composable with the captured arguments.
package r7

import app.ui2.ComposeUiHelpers

/** A TextButton's content: its text, upper-cased when [uppercase]. */
class m_2(private val text: String, private val uppercase: Boolean, private val isFilled: Boolean) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?) {
        val shown = if (uppercase) text.uppercase() else text
        androidx.compose.material3.Text(text = shown)
    }
}

class l_2(
    private val text: String,
    private val onClick: Function0<Unit>,
    private val modifier: o0.p_2,
    private val colors: X.F_2,
    private val enabled: Boolean,
    private val isFilled: Boolean,
    private val uppercase: Boolean,
    private val border: A.A_2?,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        ComposeUiHelpers.TextButton(
            text, onClick, modifier, colors, enabled, isFilled, uppercase, border, composer as b0.l_2,
            b0.b_2.z(changed or 1), defaultMask
        )
    }
}

class j(
    private val text: String,
    private val onClick: Function0<Unit>,
    private val modifier: o0.p_2,
    private val enabled: Boolean,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        val c = composer as b0.l_2
        val flags = b0.b_2.z(changed or 1)
        when (kind) {
            0 -> ComposeUiHelpers.LabelButton(text, onClick, modifier, enabled, c, flags)
            1 -> ComposeUiHelpers.PrimaryButton(text, onClick, modifier, enabled, c, flags)
            else -> ComposeUiHelpers.FilledButton(text, onClick, modifier, enabled, c, flags)
        }
    }
}

class k_2(
    private val text: String,
    private val onClick: Function0<Unit>,
    private val modifier: o0.p_2,
    private val enabled: Boolean,
    private val changed: Int,
    private val defaultMask: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        val c = composer as b0.l_2
        val flags = b0.b_2.z(changed or 1)
        when (kind) {
            0 -> ComposeUiHelpers.SecondaryButton(text, onClick, modifier, enabled, c, flags, defaultMask)
            else -> ComposeUiHelpers.OutlinedButton(text, onClick, modifier, enabled, c, flags, defaultMask)
        }
    }
}
