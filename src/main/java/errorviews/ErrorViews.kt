package errorviews

import android.view.View
import app.ui.alerts.ErrorType
import app.ui.labels.PlayerErrorViews
import shop.page.result.PageError

/** Shows the message bar for a page that failed to load: the error's own message or the default one. */
fun showPageError(view: View, error: PageError) = PlayerErrorViews.showError(view, error.error, null, 12)

/** Shows the status message bar of [type] (no error details). */
fun showErrorState(view: View, type: ErrorType) = PlayerErrorViews.showStatus(view, type)
