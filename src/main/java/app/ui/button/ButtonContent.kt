/*
 * Draws a button label in a style chosen by the constructor flags. An outlined button passes label
 * unchanged to F0.c_2.a; otherwise the uppercased label goes to ButtonText.small or
 * ButtonText.regular, depending on isSmall. Each T call is matched by a p(false) call, and the
 * filled path nests one such pair inside another.
 */
package app.ui.button

import app.bridge.p_2
import di.executors.ButtonText
import java.util.Locale
import v0.r_2

class ButtonContent(
    private val label: String, private val isOutlined: Boolean, private val isSmall: Boolean
) : Vg.l_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        // Masking with 0x11 keeps bits 0 and 4. For example, flags 18 gives 16 and may skip, while
        // flags 17 gives 17 and draws.
        val flags = (changed as Number).toInt()
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((flags and 0x11) == 16 && (composer as p_2).x()) {
            (composer as p_2).N()
        } else {
            val text = label.uppercase(Locale.ROOT)
            if (isOutlined) {
                val group = composer as p_2
                group.T(-310931449)
                F0.c_2.a(label, null, null, r_2.g, 0, 0, group, 3072)
                group.p(false)
            } else {
                val group = composer as p_2
                group.T(-310844153)
                if (isSmall) {
                    group.T(-310819725)
                    ButtonText.small(text, r_2(r_2.g), group, 48, 0)
                    group.p(false)
                } else {
                    group.T(-310717611)
                    ButtonText.regular(text, r_2(r_2.g), group, 48)
                    group.p(false)
                }
                group.p(false)
            }
        }
        return Unit
    }
}
