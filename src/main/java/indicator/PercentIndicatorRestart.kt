package indicator

import app.compose.util.PercentIndicator

/** PercentIndicator's restart lambda: runs it again alone with the arguments it captured. */
class PercentIndicatorRestart(
    val percentage: Float,
    val elevation: Float,
    val changed: Int,
    val modifier: o0.p_2
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        PercentIndicator(percentage, modifier, elevation, composer as b0.l_2, b0.b_2.z(changed or 1))
    }
}
