/*
 * Keeps the arguments of one in-app message image call, so the composition can run that call again
 * with the same message and modifier.
 */
package widgets

import app.util6.SheetDragCallback
import com.braze.models.inappmessage.InAppMessageModal

/** Re-runs SheetDragCallback.inAppMessageImage with the captured arguments when its scope restarts. */
class ModalImageRestart(
    private val changed: Int,
    private val kind: Int,
    private val inAppMessage: InAppMessageModal,
    private val modifier: o0.p_2
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        // Passes changed with its lowest bit set. Neither kind nor force is read.
        SheetDragCallback.inAppMessageImage(inAppMessage, modifier, composer as b0.l_2, b0.b_2.z(changed or 1))
    }
}
