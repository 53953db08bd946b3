package app.ui.labels

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import api.ApiError
import app.ui.alerts.ErrorType
import com.elvalin.magic.R
import com.google.android.material.snackbar.Snackbar

// The message bars as extensions of the view they show over (the screens' state observers call
// these). Without a view nothing is shown and null is returned.

/**
 * [message] over this view as a message bar of kind [type], its bottom margin raised by
 * [margins] (the system-bar inset); [action] (a label) is not shown.
 */
fun View?.showMessage(type: ErrorType, message: String, action: String?, margins: Rect? = null): Snackbar? {
    val view = this ?: return null
    val bar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    val params = bar.view?.layoutParams
    if (margins != null && params is ViewGroup.MarginLayoutParams) {
        params.bottomMargin += margins.bottom
        bar.view.layoutParams = params
    }
    bar.show()
    return bar
}

/** [message] over this view as a message bar of kind [type]. */
fun View?.showStatus(type: ErrorType, message: String): Snackbar? = showMessage(type, message, null)

/** The default message of kind [type]: an error shows the generic message. */
fun View?.showDefaultStatus(type: ErrorType): Snackbar? {
    val view = this ?: return null
    val textId = if (type == ErrorType.ERROR) R.string.generic_error else R.string.no_internet_connection
    return showMessage(type, view.context.getString(textId), null)
}

/**
 * An API error: the server's message or the generic one; without an error (the offline case) the
 * no-connection message. [action] (a retry label) is not shown.
 */
fun View?.showError(error: ApiError? = null, action: String? = null): Snackbar? {
    val view = this ?: return null
    val message = if (error == null) {
        view.context.getString(R.string.no_internet_connection)
    } else {
        error.message?.takeIf { it.isNotBlank() } ?: view.context.getString(R.string.generic_error)
    }
    return showMessage(ErrorType.ERROR, message, action)
}

/** An API error: the server's message, else the text [textId]. */
fun View?.showErrorOrDefault(error: ApiError?, textId: Int): Snackbar? {
    val view = this ?: return null
    val message = error?.message?.takeIf { it.isNotBlank() } ?: view.context.getString(textId)
    return showMessage(ErrorType.ERROR, message, null)
}

/** [message] as a long error toast in this view's context. */
fun View.toastError(message: String) {
    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show()
}
