/*
 * Holds the listing fragment's title and slug and rebuilds them from a navigation Bundle,
 * defaulting absent keys to empty strings.
 */
package app.shop.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopProductListingPageFragmentArgs(
    val title: String,

    val slug: String
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): ShopProductListingPageFragmentArgs  {
      // Gives the Bundle this class's loader before any values are read from it.
      bundle.classLoader = ShopProductListingPageFragmentArgs::class.java.classLoader
      val __title : String
      if (bundle.containsKey("title")) {
        // A key that is present with a null value throws, unlike an absent key.
        __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        __title = ""
      }
      val __slug : String
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
      } else {
        __slug = ""
      }
      return ShopProductListingPageFragmentArgs(__title, __slug)  }
  }
}
