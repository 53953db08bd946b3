package account.navigation

import android.view.View
import app.ui.labels.PlayerErrorViews
import com.elvalin.magic.R

/**
 * Posted to the login screen's view when it opens for an expired session (the "CT_EXPIRED_LOGIN"
 * argument): tells the user why they are asked to log in again.
 */
class ExpiredLoginNotice(private val view: View) : Runnable {
    override fun run() {
        PlayerErrorViews.showMessage(view, R.string.account_login_expired)
    }
}
