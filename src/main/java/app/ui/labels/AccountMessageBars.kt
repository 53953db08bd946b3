package app.ui.labels

import android.view.View
import api.ApiError
import app.ui.alerts.ErrorType
import com.google.android.material.snackbar.Snackbar

// The message bars the account screens' observers show (user details), beside MessageBars.kt's.
// Without a view nothing is shown and null is returned.

/** The text [textId] over this view as a success message bar. */
fun View?.showSuccess(textId: Int): Snackbar? {
    val view = this ?: return null
    return showMessage(ErrorType.SUCCESS, view.context.getString(textId), null)
}

/**
 * The text [messageRes] over this view as an error message bar; with [actionTextRes] and [action]
 * the bar offers that action (a retry).
 */
fun View?.showErrorMessage(messageRes: Int, actionTextRes: Int? = null, action: (() -> Unit)? = null): Snackbar? {
    val view = this ?: return null
    val bar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
    if (actionTextRes != null && action != null) {
        bar.setAction(actionTextRes) { action() }
    }
    bar.show()
    return bar
}

/** An API error (as [showError]) whose bar offers [action] under the label [actionText]. */
fun View?.showApiErrorWithAction(error: ApiError?, actionText: String, action: () -> Unit): Snackbar? {
    val bar = showError(error, actionText) ?: return null
    bar.setAction(actionText) { action() }
    return bar
}

/** The text [messageRes] over this view as a message bar (the dashboard's "chat is not available"). */
fun View?.showSnackbar(messageRes: Int): Snackbar? {
    val view = this ?: return null
    val bar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
    bar.show()
    return bar
}
