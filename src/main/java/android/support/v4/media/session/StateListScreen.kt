package android.support.v4.media.session

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.HostComposition
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.prefs.sync.Error
import app.prefs.sync.Failed
import app.prefs.sync.NoNetwork
import app.prefs.sync.UiState
import app.prefs.sync.Unavailable
import errorviews.ErrorView
import loading.LoadingView

/**
 * A screen whose list follows a load state (the app's composable R8 put in this holder as `g`):
 * while [state] loads, a progress indicator; when the load failed or there is no connection, the
 * error with a try-again button that runs [onReload]; otherwise [content] as the list on [listState].
 */
@Composable
fun stateList(
    modifier: Modifier?,
    listState: LazyListState,
    state: UiState<*>,
    content: Function2<*, *, *>,
    onReload: Function0<*>,
) {
    when {
        state.isLoading -> LoadingView.show(modifier, null, null, null, null, 0, 0)
        state is Error || state is Failed || state is NoNetwork || state is Unavailable ->
            ErrorView.show(modifier, null, onReload, null, 0, 0)
        else -> LazyColumn(modifier = modifier ?: Modifier, state = listState) {
            item { HostComposition.invokeContent(content, currentComposer) }
        }
    }
}
