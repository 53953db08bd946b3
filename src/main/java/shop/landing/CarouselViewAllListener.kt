/*
 * Handles a carousel's view-all tap in two steps: it reports an ecom.list.view_all_cta tap when
 * the fragment has an analytics tracker, then chooses where to go from type. ICONIC_LOOKS,
 * SKIN_CARE_ROUTINE and COMPLEXION_RECOMMENDATION open the account screen with the upper-cased
 * title and a fixed AccountDestination. LISTING_TYPE and YOUR_MATCHES navigate with generated
 * directions through NavigationHelper. Each branch passes what K_2.B returns for the fragment.
 */
package shop.landing

import app.navigation.href.HrefRouter.Companion as AccountNavigation
import app.dispatch.AnalyticsTracker
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import com.elvalin.magic.view.me.AccountDestination
import java.util.Locale
import kotlin.collections.A_2
import app.navigation2.NavigationHelper
import app.shop.search.ActionLandingToProductListing as ListingDirections
import app.shop.search.ActionLandingToYourMatches as YourMatchesDirections
import shopdata.TypeShopLandingCategory
import app.model2.AlignmentPosition as ComponentPosition
import app.model2.BridgeMethod as InteractionMethod
import analytics.schema.EventSchemas as AnalyticsItems

/**
 * Tracks a carousel "view all" tap and opens the screen that belongs to the carousel's [type].
 */
class CarouselViewAllListener(
        val fragment: ShopLandingFragment,
        val type: TypeShopLandingCategory
) : ViewAllListener {

    override fun onViewAllClicked(title: String, slug: String) {
        val fragment = fragment
        val redirectSource = fragment.analyticsTracker
        // With no tracker the tap goes unreported, but navigation still runs.
        if (redirectSource != null) {
            // The analytics context gets the title as passed, not upper-cased, together with the
            // label carousel and the MAIN position.
            redirectSource.trackInteraction(
                "ecom.list.view_all_cta",
                InteractionMethod.ONTAP.method,
                null,
                null,
                A_2.c(AnalyticsItems.featureContext(title, "carousel", ComponentPosition.MAIN.position)),
                null
            )
        }
        when (type) {
            TypeShopLandingCategory.ICONIC_LOOKS -> {
                // Locale.ROOT keeps the result the same on every device; under a Turkish default
                // locale, "iconic" would otherwise not become plain "ICONIC".
                val upperCase: String = title.uppercase(Locale.ROOT)
                AccountNavigation.navigateToAccount(
                    app.work.K_2.B(fragment),
                    upperCase,
                    AccountDestination.SHOP_FAVOURITE_LOOK
                )
            }

            TypeShopLandingCategory.SKIN_CARE_ROUTINE -> {
                val upperCase2: String = title.uppercase(Locale.ROOT)
                AccountNavigation.navigateToAccount(
                    app.work.K_2.B(fragment),
                    upperCase2,
                    AccountDestination.SHOP_SKIN_CARE_ROUTINE
                )
            }

            TypeShopLandingCategory.COMPLEXION_RECOMMENDATION -> {
                val upperCase3: String = title.uppercase(Locale.ROOT)
                AccountNavigation.navigateToAccount(
                    app.work.K_2.B(fragment),
                    upperCase3,
                    AccountDestination.COMPLEXION_EDIT
                )
            }

            // Only this branch uses slug, which picks the listing while the upper-cased title
            // labels it.
            TypeShopLandingCategory.LISTING_TYPE -> {
                val navController = app.work.K_2.B(fragment)
                val upperCase4: String = title.uppercase(Locale.ROOT)
                NavigationHelper.navigate(
                    navController,
                    ListingDirections(slug, upperCase4),
                    null
                )
            }

            // The matches directions take only the upper-cased title; slug is dropped.
            TypeShopLandingCategory.YOUR_MATCHES -> {
                val navController = app.work.K_2.B(fragment)
                val upperCase5: String = title.uppercase(Locale.ROOT)
                NavigationHelper.navigate(
                    navController,
                    YourMatchesDirections(upperCase5),
                    null
                )
            }
        }
    }
}
