/*
 * Holds every Text argument captured at construction and replays them on each invoke. Kind 0
 * forwards them to T.P_2.a and any other kind to X.W2_2.b, so both targets always receive the same
 * values.
 */
package app.scaffold

/**
 * Restart lambda that calls one of two Text composables, selected by [kind], with the captured arguments.
 */
class TextComposableLambda(
    val text: String,
    val modifier: o0.p_2,
    val color: Long,
    val fontSize: Long,
    val fontStyle: c1.v_2?,
    val fontWeight: c1.z_2?,
    val fontFamily: c1.o_2?,
    val letterSpacing: Long,
    val textDecoration: j1.l_2?,
    val textAlign: j1.k_2?,
    val lineHeight: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val onTextLayout: Function1<Any?, Unit>,
    val style: Y0.Q_2,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<b0.l_2, Int, Unit> {

    /**
     * Only p1 comes from the caller; every other argument is the field fixed when this lambda was
     * built.
     */
    override fun invoke(p1: b0.l_2, p2: Int) {
        when (kind) {
            // changed is ORed with 1 before b0.b_2.z, so its lowest bit is always set: a changed
            // of 6 becomes 7, and 7 stays 7. changed1 passes through unaltered.
            0 -> T.P_2.a(
                text,
                modifier,
                color,
                fontSize,
                fontStyle,
                fontWeight,
                fontFamily,
                letterSpacing,
                textDecoration,
                textAlign,
                lineHeight,
                overflow,
                softWrap,
                maxLines,
                minLines,
                onTextLayout,
                style,
                p1,
                b0.b_2.z(changed or 1),
                b0.b_2.z(changed1),
                defaults,
            )
            else -> X.W2_2.b(
                text,
                modifier,
                color,
                fontSize,
                fontStyle,
                fontWeight,
                fontFamily,
                letterSpacing,
                textDecoration,
                textAlign,
                lineHeight,
                overflow,
                softWrap,
                maxLines,
                minLines,
                onTextLayout,
                style,
                p1,
                b0.b_2.z(changed or 1),
                b0.b_2.z(changed1),
                defaults,
            )
        }
    }
}
