package messages

import android.view.View
import app.ui.labels.PlayerErrorViews

/** [message] shown over this view (a screen's root) as a message bar. */
fun View.showMessage(message: String) = PlayerErrorViews.showError(this, message)
