package vallatix.result

import app.prefs.sync.UiState
import app.shop.search.ProductCardActions
import com.elvalin.magic.shop.data.ProductCardDataModel
import kotlinx.coroutines.flow.Flow

/**
 * What the result child screen draws from [VallaTixResultChildData]: the category's load state, the
 * selected category key, the card listener and the screen's callbacks, read once from the data.
 */
class VallaTixResultState(data: VallaTixResultChildData) {
    /** The category's load state (Loading, Success with its CategoryData, Error or Unavailable). */
    @Suppress("UNCHECKED_CAST")
    val vallaTixFlow: Flow<UiState<*>> = data.dataUIStateFlow as Flow<UiState<*>>

    /** The category key the results are for (ICONIC_LOOKS, EYES, LIPS, BROWS, CHEEKS). */
    val selectedShade: String = data.name

    /** The card listener; the screen always gives one. */
    val shopListener: ProductCardActions = data.shopListener as ProductCardActions

    val showComplimentaryProducts: Boolean = data.showComplimentaryProducts
    val onCreateAccountClick: () -> Unit = data.onCreateAccountClick
    val onLoginClick: () -> Unit = data.onLoginClick
    val isLoggedIn: Boolean = data.isLoggedIn
    val onLoginToSaveShowed: () -> Unit = data.onLoginToSaveShowed
    val chipChangeListener: (Int) -> Unit = data.chipChangeListener
    val onItemVisible: (ProductCardDataModel, Int) -> Unit = data.onItemVisible

    /** Loads the category again (the error screens' reload). */
    val onReloadPage: () -> Unit = { data.onReloadPage() }
}
