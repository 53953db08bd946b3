// The product card composable's lambdas under the names the decompiled ComposeUiHelpers gives
// them: a_2 the card button's click (productCardCallback), c_2 the effect that, once the button
// shows COMPLETE, restores the product's own status after a while (ProductCardDelayedState).
package h9

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.productcard.ProductCardDelayedState
import app.productcard.productCardCallback
import app.shop.listing.ProductCardTracker
import app.ui.button.ButtonState
import com.elvalin.magic.shop.data.ProductCardDataModel
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
class a_2(
    private val tracker: ProductCardTracker,
    private val productCard: ProductCardDataModel,
    private val position: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val buttonState: Any,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        productCardCallback(productCard, position, lifecycleOwner, tracker, buttonState as MutableState<ButtonState>, view)
    }
}

@Suppress("UNCHECKED_CAST")
class c_2(
    private val buttonState: Any,
    private val productCard: ProductCardDataModel,
    private val completion: Continuation<*>?
) : Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { ProductCardDelayedState(buttonState as MutableState<ButtonState>, productCard) }
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation)
    }
}

/** The product card's restart: re-runs ComposeUiHelpers.ProductCard with the captured arguments. */
class b_2(
    private val modifier: o0.p_2,
    private val productCard: ProductCardDataModel,
    private val position: Int,
    private val tracker: ProductCardTracker,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        app.ui2.ComposeUiHelpers.ProductCard(modifier, productCard, position, tracker, composer as b0.l_2, b0.b_2.z(changed or 1))
    }
}
