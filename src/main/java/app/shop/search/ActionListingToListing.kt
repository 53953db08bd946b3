/*
 * Navigation action from a listing to another listing, carrying that listing's title and slug.
 */
package app.shop.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionListingToListing(
    val title: String,

    val slug: String
) : NavDirections  {
  override val actionId: Int
    get() = R.id.action_listing_to_listing

  /**
   * Built as a new Bundle on each read, keyed "title" and "slug".
   */
  override val arguments: Bundle
    get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("slug", this.slug)
        return result
      }
}
