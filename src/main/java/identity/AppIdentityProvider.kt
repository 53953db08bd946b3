package identity

import android.view.View

/**
 * Hears a click on a list item: the clicked view and the item bound to it.
 */
fun interface AppIdentityProvider {
    fun onClick(view: View, item: Any?)
}
