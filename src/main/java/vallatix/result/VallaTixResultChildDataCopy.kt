/*
 * Builds a plain holder from a VallaTixResultChildData by reading each of its properties once at
 * construction. Each val keeps the same reference as the source, so the flow and callbacks are
 * shared, not duplicated. Because this is not a data class, two copies compare by identity and
 * have no generated copy or componentN.
 */
package vallatix.result

import app.fragments.FragmentActionAdapter
import app.shop.search.ProductCardActions
import ui.o0_2

class VallaTixResultChildDataCopy(
    data: VallaTixResultChildData
) {
    val dataUIStateFlow: o0_2<*> =
        data.dataUIStateFlow
    val name: String =
        data.name
    val shopListener: ProductCardActions? =
        data.shopListener
    val onReloadPage: () -> Any? =
        data.onReloadPage
    val showComplimentaryProducts: Boolean =
        data.showComplimentaryProducts
    val onCreateAccountClick: () -> Unit =
        data.onCreateAccountClick
    val onLoginClick: () -> Unit =
        data.onLoginClick
    val isLoggedIn: Boolean =
        data.isLoggedIn
    val onLoginToSaveShowed: () -> Unit =
        data.onLoginToSaveShowed
    val chipChangeListener: (VallaTixFilterChip) -> Unit =
        data.chipChangeListener
    val onItemVisible: (product: com.elvalin.magic.shop.data.ProductCardDataModel, position: Int) -> Unit =
        data.onItemVisible
}
