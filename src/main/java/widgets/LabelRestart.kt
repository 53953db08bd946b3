package widgets

import app.util6.SheetDragCallback

/** Re-runs SheetDragCallback.textWithIcon with the captured arguments when its scope restarts. */
class LabelRestart(
    private val txt: String,
    private val modifier: o0.p_2,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        SheetDragCallback.textWithIcon(b0.b_2.z(changed or 1), composer as b0.l_2, txt, modifier)
    }
}
