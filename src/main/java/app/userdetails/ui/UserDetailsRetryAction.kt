package app.userdetails.ui

import com.elvalin.magic.view.me.userdetails.UserDetailsFragment

/**
 * The retry offered when the user's details could not be loaded: kind 0 after an unexpected
 * answer, kind 1 after an API error; both load the details again.
 */
class UserDetailsRetryAction(private val fragment: UserDetailsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        UserDetailsFragment.loadUserDetails(fragment)
    }
}
