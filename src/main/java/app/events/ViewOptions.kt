package app.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import errorviews.ErrorView

/**
 * A screen's error state with a reload: [message], or the generic error message when it is null,
 * above a try-again button that runs [onReloadClick].
 */
@Composable
fun ViewOptions(modifier: Modifier, message: String?, onReloadClick: () -> Unit) {
    ErrorView.show(modifier, message, onReloadClick, null, 0, 0)
}
