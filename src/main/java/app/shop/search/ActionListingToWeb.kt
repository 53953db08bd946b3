/*
 * Navigation action from a listing along action_listing_to_web, passing a title and link as string
 * arguments.
 */
package app.shop.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

data class ActionListingToWeb(
    val title: String,

    val link: String
) : NavDirections  {
  override val actionId: Int
    get() = R.id.action_listing_to_web

  /**
   * Built as a new Bundle on each read.
   */
  override val arguments: Bundle
    get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("link", this.link)
        return result
      }
}
