package app.ui.snackbar

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ui.alerts.ErrorType
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message bar over [view] with one action button: the message and the button text are
 * string resources, [action] runs when the button is tapped, and [margins] are applied to the bar.
 */
fun showActionSnackbar(
    type: ErrorType,
    view: View,
    messageRes: Int,
    actionRes: Int,
    action: () -> Unit,
    duration: Int,
    margins: Rect,
): Snackbar {
    val snackbar = Snackbar.make(view, messageRes, duration)
    snackbar.setAction(actionRes) { action() }
    snackbar.view.tag = type
    snackbar.show()
    (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
        margins.left, margins.top, margins.right, margins.bottom
    )
    return snackbar
}
