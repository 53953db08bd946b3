package app.callbacks

import com.elvalin.magic.view.onboarding.LoginOnBoardingFragment
import login.LoginCallback

/**
 * The onboarding login screen's listener on a sheet it opens (app.functions.SwitchFunction0 kind 16):
 * when the sheet closes with the user logged in, the screen goes on as after its own login
 * (LoginOnBoardingFragment.signOut, whose log line reads "onLoginSuccess").
 */
class FragmentSheetCallback(private val fragment: LoginOnBoardingFragment) : LoginCallback {
    override fun onLoginFinished(loggedIn: Boolean) {
        if (loggedIn) fragment.signOut()
    }
}
