/*
 * Turns href targets tapped in a calendar item into navigation: each override builds a directions
 * object from the item title and one field of the target, then hands it to
 * NavigationHelper.navigate with a null last argument.
 */
package app.calendar.callback

import N3.K_2
import app.deeplink3.AppHelpers
import app.navigation2.NavigationHelper
import com.elvalin.utils.magic.HrefData
import com.elvalin.utils.magic.HrefTarget

class CalendarHrefNavigator: AppHelpers() {
    override fun navigateToProduct(
        navController: K_2,
        hrefData: HrefData.Product,
        title: String
    ) {
        val link = hrefData.url
        val action = CalendarItemToProductDirections(title, link)
        NavigationHelper.navigate(navController, action, null)
    }

    override fun navigateToProductListing(
        navController: K_2,
        hrefData: HrefData.ProductListing,
        title: String
    ) {
        val slug = hrefData.slug
        val action = CalendarItemToProductListingDirections(title, slug)
        NavigationHelper.navigate(navController, action, null)
    }

    override fun navigateToHrefData(
        navController: K_2,
        hrefData: HrefTarget,
        title: String
    ) {
        // Link and Unknown targets carry their path in link; every other HrefTarget falls back to
        // its url.
        val path = when (hrefData) {
            is HrefData.Link -> hrefData.link
            is HrefData.Unknown -> hrefData.link
            else -> hrefData.url
        }
        val action = CalendarItemToContentDirections(title, path, true)
        NavigationHelper.navigate(navController, action, null)
    }
}
