package app.listing

import androidx.lifecycle.ViewModel
import app.prefs.sync.UiState
import kotlinx.coroutines.flow.MutableStateFlow

/** A product list screen's model: the state of its product query (loading, the list, or the error). */
class ProductListViewModel : ViewModel() {
    val uiState = MutableStateFlow<UiState<*>?>(null)
}
