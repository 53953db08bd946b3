@file:Suppress("ClassName")

package A2

import androidx.compose.runtime.Composer
import app.deeplink3.AppHelpers

/** TitleText's restart: re-runs it with the arguments it was first called with. */
class e_2(
    private val text: String,
    private val modifier: q2.l_2,
    private val style: f_2,
    private val maxLines: Int,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.TitleText(text, modifier, style, maxLines, composer, b0.b_2.z(changed or 1), defaults)
    }
}
