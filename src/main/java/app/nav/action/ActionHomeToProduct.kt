package app.nav.action

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionHomeToProduct(
    val title: String,
    val link: String,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_home_to_product

    /**
     * Bundle keys must match the argument names declared for the product destination.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        this.putString("title", title)
        this.putString("link", link)
    }
}
