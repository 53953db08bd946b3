package ui

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as the app's settings say, as a flow (null while nobody is known). The
 * backend client and the screens read its first value.
 */
interface AuthCurrentUserFlow : Flow<AuthCurrentUserFlow.CurrentUser?> {
    /** Who is signed in: [email] is the account's user name, [isLoggedIn] false for a guest. */
    data class CurrentUser(val email: String?, val isLoggedIn: Boolean)
}
