package app.ui.extensions

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows the message [messageRes] in a message bar over this view for [duration] (none without a view). */
fun View?.showSnackbar(messageRes: Int, duration: Int = Snackbar.LENGTH_LONG): Snackbar? {
    if (this == null) return null
    val snackbar = Snackbar.make(this, messageRes, duration)
    snackbar.show()
    return snackbar
}
