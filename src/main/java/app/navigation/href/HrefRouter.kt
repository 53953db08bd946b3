/*
 * Maps HrefData targets to navigation actions, choosing the action by the kind given at
 * construction: 0 for products, 1 for listings, and any other value for content. The three shared
 * companion instances fix these kinds. The static helpers navigateToLink and navigateToAccount
 * serve both the instance methods and outside callers. Each navigation goes through
 * NavigationHelper.navigate with a null third argument. For listings and generic href data, kinds
 * other than 0 and 1 only log an error.
 */
package app.navigation.href

import N3.K_2
import app.deeplink3.AppHelpers
import logging.AppLogger
import app.navigation2.NavigationHelper
import app.shop.search.ActionLandingToBeautyLoading
import app.shop.search.ActionLandingToProductListing
import app.shop.search.ActionLandingToWeb
import app.shop.search.ActionListingToListing
import app.shop.search.ActionListingToWeb
import app.shop.search.SearchToWebAction
import com.elvalin.magic.view.me.AccountDestination
import com.elvalin.utils.magic.HrefData

class HrefRouter (
    private val kind: Int
) : AppHelpers() {

    /**
     * Kind 0 opens the product URL through navigateToLink and kind 1 uses ActionListingToWeb. Any
     * other kind, such as CONTENT_ROUTER's 2, uses SearchToWebAction.
     */
    override fun navigateToProduct(
        navController: K_2,
        product: HrefData.Product,
        title: String
    ) {
        when (kind) {
            0 -> navigateToLink(navController, title, product.url)
            1 -> NavigationHelper.navigate(navController, ActionListingToWeb(title, product.url), null)
            else -> NavigationHelper.navigate(
                navController,
                SearchToWebAction(
                    title,
                    product.url
                ),
                null
            )
        }
    }

    override fun navigateToProductListing(
        navController: K_2,
        listing: HrefData.ProductListing,
        title: String
    ) {
        // Only kinds 0 and 1 navigate. Their actions take the slug and title in opposite orders.
        when (kind) {
            0 -> NavigationHelper.navigate(navController, ActionLandingToProductListing(listing.slug, title), null)
            1 -> NavigationHelper.navigate(navController, ActionListingToListing(title, listing.slug), null)
            else -> AppLogger.logError("routeProductListing: it should not happen $listing")
        }
    }

    override fun navigateToHrefData(
        navController: K_2,
        hrefData: HrefData,
        title: String
    ) {
        when (kind) {
            0 -> navigateToLink(
                navController,
                title,
                when (hrefData) {
                    is HrefData.Link -> hrefData.href
                    is HrefData.Unknown -> hrefData.href
                    else -> hrefData.url
                }
            )
            1 -> NavigationHelper.navigate(
                navController,
                ActionListingToWeb(
                    title,
                    when (hrefData) {
                        is HrefData.Link -> hrefData.href
                        is HrefData.Unknown -> hrefData.href
                        else -> hrefData.url
                    }
                ),
                null
            )
            else -> AppLogger.logError("routeContent: it should not happen $hrefData")
        }
    }



    /**
     * These instances are exposed as static Java fields, and the kind each one fixes selects a
     * branch in the when blocks above.
     */
    companion object {

        @JvmField
        val PRODUCT_ROUTER: HrefRouter = HrefRouter(0)

        @JvmField
        val LISTING_ROUTER: HrefRouter = HrefRouter(1)

        @JvmField
        val CONTENT_ROUTER: HrefRouter = HrefRouter(2)

        @JvmStatic
        fun navigateToAccount(navController: K_2, title: String, destination: AccountDestination) {
            when (destination) {
                // Only COMPLEXION_EDIT opens a web page, using destination.arg as the link and an
                // uppercased title (for example, "profile" becomes "PROFILE").
                AccountDestination.COMPLEXION_EDIT -> navigateToLink(navController, title.uppercase(), destination.arg)
                else -> NavigationHelper.navigate(navController, ActionLandingToBeautyLoading(title, destination), null)
            }
        }

        @JvmStatic
        fun navigateToLink(navController: K_2, title: String, link: String) {
            // Kind 0 web routes and COMPLEXION_EDIT end here with ActionLandingToWeb. Kind 1 uses
            // ActionListingToWeb instead.
            NavigationHelper.navigate(navController, ActionLandingToWeb(title, link), null)
        }

    }

}
