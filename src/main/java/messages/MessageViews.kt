package messages

import android.view.View
import api.ApiError
import app.ui.labels.PlayerErrorViews

/** The message bars the learn screens show (the shared bars of PlayerErrorViews). */
object MessageViews {
    /**
     * An API error over [view]: its message, else the text [textId]. (Called with the compiled
     * defaults mask; [action] and [extra] are not shown.)
     */
    @JvmStatic
    fun showMessage(view: View?, error: ApiError?, textId: Int, action: Any?, extra: Any?, defaults: Int) =
        PlayerErrorViews.showError(view, error, textId)
}
