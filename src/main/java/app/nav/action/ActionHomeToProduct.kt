/*
 * Describes the navigation from home to a product page, carrying its title and link as string
 * arguments under "title" and "link".
 */
package app.nav.action

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionHomeToProduct(
    val title: String,
    val link: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_product

    override val arguments: Bundle get() = Bundle().apply {
        this.putString("title", title)
        this.putString("link", link)
    }
}
