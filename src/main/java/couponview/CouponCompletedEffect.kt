package couponview

import app.bridge.Z_2
import app.ui.button.ButtonState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * The effect that runs while the coupon row shows COMPLETE: after [SHOWN_MS] the row goes back to
 * ENABLED, so the code can be used again.
 */
class CouponCompletedEffect(
    private val couponState: Z_2,
    private val completion: Continuation<*>?
) : Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = {
            delay(SHOWN_MS)
            couponState.value = ButtonState.ENABLED
        }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation)
    }

    companion object {
        const val SHOWN_MS = 3000L
    }
}
