/*
 * Describes the navigation from home to a product listing, passing title and slug as string
 * arguments keyed by their property names.
 */
package app.nav.action

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionHomeToProductListing(
    val title: String,
    val slug: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_productListing

    override val arguments: Bundle get() = Bundle().apply {
        this.putString("title", title)
        this.putString("slug", slug)
    }
}
