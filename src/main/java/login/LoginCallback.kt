package login

/**
 * What the account sheet opened for a web page's login hands its outcome to: whether the user is
 * signed in when the sheet closes.
 */
interface LoginCallback {
    fun onLoginFinished(loggedIn: Boolean)
}
