package app.magic.activity

import androidx.lifecycle.asFlow
import app.prefs.sync.UiState
import kotlinx.coroutines.flow.Flow

/**
 * The shop session's states the launcher's bottom bar follows: the signed-in account as it loads
 * (a new load per collection) and the basket's state (every later basket load is seen too).
 */
class SessionEvents(viewModel: app.shop3.SessionViewModel) {
    val accountFlow: Flow<UiState<*>?> = viewModel.userState.asFlow()

    val basketFlow: Flow<UiState<*>?> = viewModel.loadingState
}
