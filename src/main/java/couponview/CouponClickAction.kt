package couponview

import app.bridge.Z_2
import app.ui.button.ButtonState

/**
 * The coupon code row's click: while the code is not yet shown as done it runs [onCouponClick]
 * (the code's own action) and marks the row COMPLETE; a click on a completed row does nothing.
 */
class CouponClickAction(
    private val kind: Int,
    private val onCouponClick: Function0<*>,
    private val couponState: Z_2,
    private val isComplete: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isComplete) return
        onCouponClick.invoke()
        couponState.value = ButtonState.COMPLETE
    }
}
