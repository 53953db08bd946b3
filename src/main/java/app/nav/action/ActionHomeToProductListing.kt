package app.nav.action

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionHomeToProductListing(
    val title: String,
    val slug: String,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_home_to_productListing

    /**
     * Keys must match the destination's argument names; the listing is identified by slug, not
     * link.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        this.putString("title", title)
        this.putString("slug", slug)
    }
}
