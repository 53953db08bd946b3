/*
 * Holds the inputs for the result child content: a UI state flow, a name, shop and reload
 * callbacks, login state and prompts, and chip and item-visibility listeners.
 */
package vallatix.result

import app.fragments.FragmentActionAdapter
import app.shop.search.ProductCardActions
import ui.o0_2

/**
 * As a data class, equality compares every field, and the lambda fields compare by reference.
 */
data class VallaTixResultChildData(
    val dataUIStateFlow: o0_2<*>,
    val name: String,
    val shopListener: ProductCardActions?,
    val onReloadPage: () -> Any?,
    val showComplimentaryProducts: Boolean,
    val onCreateAccountClick: () -> Unit,
    val onLoginClick: () -> Unit,
    val isLoggedIn: Boolean,
    val onLoginToSaveShowed: () -> Unit,
    val chipChangeListener: (VallaTixFilterChip) -> Unit,
    val onItemVisible: (product: com.elvalin.magic.shop.data.ProductCardDataModel, position: Int) -> Unit
)
