package questions

import app.compose.util.QuestionResultItem
import app.defaults.QuestionResultItemData

/** QuestionResultItem's restart lambda (kind 14): runs it again alone with the arguments it captured. */
class QuestionRestartGroup(
    val changed: Int,
    val kind: Int,
    val modifier: o0.p_2,
    val data: QuestionResultItemData
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        QuestionResultItem(modifier, data, composer as b0.l_2, b0.b_2.z(changed or 1))
    }
}
