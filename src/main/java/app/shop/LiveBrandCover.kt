package app.shop

import app.prefs.sync.UiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The live masterclass banner's products: the state of their query and the last query that
 * produced data.
 */
class LiveBrandCover {
    val uiState = MutableStateFlow<UiState<*>?>(null)
    var loadedQuery: String? = null
}
