package app.productcard

import androidx.compose.runtime.MutableState
import app.ui.button.ButtonState
import com.elvalin.magic.shop.data.ProductCardDataModel
import kotlinx.coroutines.delay

// Waits three seconds and then restores the product's own button status
internal suspend fun ProductCardDelayedState(
    innerState: MutableState<ButtonState>,
    productCard: ProductCardDataModel
) {
    // The wait is 3000 ms. Cancelling the calling coroutine during the wait skips the reset.
    delay(3000)
    innerState.value = productCard.buttonStatusRef
}
