/*
 * Navigation directions to the change-password destination that carry the given title as the
 * "title" string argument.
 */
package app.userdetails.ui

import android.os.Bundle
import androidx.navigation.NavDirections

data class ChangePasswordAction(private val title: String) : NavDirections {
    // Navigation action id of the change-password destination
    override val actionId: Int
        get() = 2131361965
    override val arguments: Bundle
        get() {
            // Each read builds a new bundle, so callers never share one instance.
            val bundle = Bundle()
            bundle.putString("title", this.title)
            return bundle
        }

    override fun toString(): String = "ActionToChangePasswordFromUserDetail(title=$title)"
}
