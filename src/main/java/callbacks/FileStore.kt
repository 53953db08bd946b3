package callbacks

import com.elvalin.magic.view.web.MagicWebview
import host.MagicComponentHost
import login.LoginCallback

/**
 * The web page's login callback (the delegated-auth bridge hands it to the account sheet): once the
 * user is signed in, the host's web view (openSessionsDir in that role) opens [redirectUrl], the page
 * the login was asked for; without a redirect, or when the login was given up, the page stays.
 */
class FileStore(private val host: MagicComponentHost, private val redirectUrl: String?) : LoginCallback {
    override fun onLoginFinished(loggedIn: Boolean) {
        if (loggedIn && redirectUrl != null) {
            (host.openSessionsDir as MagicWebview).loadUrl(redirectUrl)
        }
    }
}
