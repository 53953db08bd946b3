@file:Suppress("ClassName")

package C7

import androidx.compose.runtime.Composer
import app.deeplink3.AppHelpers

/** UppercaseText's restart: re-runs it with the arguments it was first called with. */
class n_2(
    private val text: String,
    private val modifier: o0.p_2,
    private val color: Long,
    private val maxLines: Int,
    private val fontSize: Long,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.UppercaseText(maxLines, b0.b_2.z(changed or 1), defaults, color, fontSize, composer, text, modifier)
    }
}

/** The label texts' restart: kind 1 re-runs LabelText, kind 0 LabelText2 (value its max lines or alignment). */
class o_2(
    private val text: String,
    private val modifier: o0.p_2,
    private val color: Long,
    private val value: Int,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        if (kind == 1) {
            AppHelpers.LabelText(value, b0.b_2.z(changed or 1), color, composer, text, modifier)
        } else {
            AppHelpers.LabelText2(value, b0.b_2.z(changed or 1), color, composer, text, modifier)
        }
    }
}
