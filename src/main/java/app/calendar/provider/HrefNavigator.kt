/*
 * Turns link targets into navigation actions in one of two modes, chosen by the constructor's
 * variant. Variant 0 uses the content-screen actions and upper-cases the title in each action it
 * builds. Any other variant uses the home-screen actions and keeps the title as given. Each
 * override builds one action from the target and passes it to NavigationHelper.navigate with a
 * null last argument. The companion holds one shared instance per mode.
 */
package app.calendar.provider

import navigation.ActionOnlyDirections
import navigation.NavController
import navigation.NavDirections

import app.deeplink3.AppHelpers

import com.elvalin.utils.magic.HrefData
import com.elvalin.utils.magic.HrefTarget

import app.content.web.ActionContentToProduct
import app.content.web.ActionContentToProductListing
import app.content.web.ActionContentToShoppable
import app.content.web.ActionContentToWeb

import app.nav.action.ActionHomeToProduct
import app.nav.action.ActionHomeToProductListing
import app.nav.action.ActionHomeToShoppable
import app.nav.action.ActionHomeToContent as HomeToContentAction

import app.navigation2.NavigationHelper

class HrefNavigator(val variant: Int) : AppHelpers() {

    companion object {
        /**
         * Variant 0 selects the content actions with upper-cased titles.
         */
        val upperCaseInstance = HrefNavigator(0)
        /**
         * Variant 1 takes the else branches, as any non-zero value would.
         */
        val plainInstance = HrefNavigator(1)
        /**
         * This is a getter, so every read returns the same plainInstance object.
         */
        val DEFAULT get() = plainInstance
    }

    override fun navigateToHref(navController: NavController, hrefData: HrefTarget?, title: String) {
        when (variant) {
            0 -> {
                // Only a library item becomes a shoppable action here, built from its id with
                // null, null and false as the remaining arguments.
                if (hrefData is HrefData.LibraryItem) {
                    val id = hrefData.id
                    NavigationHelper.navigate(
                        navController,
                        ActionContentToShoppable(title.uppercase(), id, null, null, false),
                        null
                    )
                }
                else{
                    // Any other target, null included, is left to the superclass with the title
                    // unchanged.
                    super.navigateToHref(navController, hrefData, title)
                }
            }

            else -> {
                if (hrefData is HrefData.LibraryItem) {
                    val id = hrefData.id
                    NavigationHelper.navigate(
                        navController,
                        ActionHomeToShoppable(title, id, null, null, false),
                        null
                    )
                } else {
                    super.navigateToHref(navController, hrefData, title)
                }
            }
        }

    }

    override fun navigateToProduct(navController: NavController, product: HrefData.Product, title: String) {
        when (variant) {
            0 -> {
                val link = product.url
                NavigationHelper.navigate(
                    navController,
                    ActionContentToProduct(title.uppercase(), link),
                    null
                )
            }
            else -> {
                val link = product.url
                NavigationHelper.navigate(
                    navController,
                    ActionHomeToProduct(title, link),
                    null
                )
            }
        }
        }

    override fun navigateToProductListing(navController: NavController, listing: HrefData.ProductListing, title: String) {
        when (variant) {
            0 -> {
                val slug = listing.slug
                NavigationHelper.navigate(
                    navController,
                    ActionContentToProductListing(title.uppercase(), slug),
                    null
                )
            }
            else ->{
                val slug = listing.slug
                NavigationHelper.navigate(
                    navController,
                    ActionHomeToProductListing(title, slug),
                    null
                )
            }
        }
    }

    override fun navigateToHrefData(navController: NavController, hrefData: HrefTarget, title: String) {
        when (variant) {
            0 -> {
                // Link and Unknown targets supply their own link field, and every other target
                // falls back to its url.
                val link = when (hrefData) {
                    is HrefData.Link -> hrefData.link
                    is HrefData.Unknown -> hrefData.link
                    else -> hrefData.url
                }
                NavigationHelper.navigate(
                    navController,
                    ActionContentToWeb(title.uppercase(), link, true),
                    null
                )
            }
            else ->{
                // Two url substrings map to fixed action ids and are checked in this order, so a
                // url containing both takes the first. Otherwise direction stays null.
                val direction: NavDirections? = if (hrefData.url.contains("finder/makeup-match-tool")) {
                    ActionOnlyDirections(2131361923)
                } else if (hrefData.url.contains("virtual-makeup-studio")) {
                    ActionOnlyDirections(2131361987)
                } else {
                    null
                }
                NavigationHelper.navigate(
                    navController,
                    direction ?: run {
                        val link = when (hrefData) {
                            is HrefData.Link -> hrefData.link
                            is HrefData.Unknown -> hrefData.link
                            else -> hrefData.url
                        }
                        HomeToContentAction(title, link, true)
                    },
                    null
                )

            }
        }
    }
}
