package app.ui.extensions

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows the message [messageRes] in a message bar over this view for [duration]. */
fun View.showSnackbar(messageRes: Int, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    val snackbar = Snackbar.make(this, messageRes, duration)
    snackbar.show()
    return snackbar
}
