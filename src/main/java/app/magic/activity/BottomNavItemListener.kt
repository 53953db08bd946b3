/*
 * Handles a bottom navigation selection by first sending an analytics event for the tapped tab and
 * then passing the item and the activity's nav controller to d_2.v. The event carries the tab's
 * title, a fixed position index and any badge number, plus a tab bar feature context.
 */
package app.magic.activity

import android.view.MenuItem
import app.dispatch.ContentContext
import app.dispatch.FeatureContext
import app.model2.AlignmentPosition
import app.model2.BridgeMethod
import app.model2.Direction
import app.navigation.NavItemClickListener
import app.navigation.NavItemSelectedListener
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R

// Tracks the selected bottom navigation tab, then navigates to its destination
class BottomNavItemListener(private val activity: MagicBaseActivity): NavItemSelectedListener,
    NavItemClickListener {
    override fun onItemSelected(item: MenuItem): Boolean {
        activity.binding.bottomNavView.run {
            // Null when the tab has no badge, so itemCount below is then null too.
            val badgeCount = getBadge(item.itemId)?.number
            // Tracking is skipped when the item has no title or no tracker is set, but the call
            // after it still runs.
            item.title?.let { title ->
                activity.analyticsProvider.tracker?.let {
                    it.trackCustom(
                        "navigation.select",
                        BridgeMethod.ONTAP.method,
                        Direction.DOWN.direction,
                        contexts = listOf(
                            ContentContext(
                                title.toString(),
                                type = "button",
                                isSelected = false,
                                index = when (item.itemId) {
                                    // Fixed tab positions: home 0, shop 1, wishlist 2, basket 3,
                                    // account 4; any other id gives -1.
                                    R.id.wishlist_nav -> 2
                                    R.id.shop_nav_glad -> 1
                                    R.id.home_nav_glad -> 0
                                    R.id.basket_nav -> 3
                                    R.id.account_nav -> 4
                                    else -> -1
                                },
                                itemCount = badgeCount?.toString()
                            ),
                            FeatureContext(
                                "tab_bar", "nav", AlignmentPosition.MAIN.position
                            )
                        ),
                        view = activity
                    )
                }
            }

            com.bumptech.glide.d_2.v(item, activity.navController!!)
        }

        // Reports the selection as handled for every item, including ids outside the index table.
        return true
    }
}

/** The launcher binding's bottom bar (the binding is set between onCreate and onDestroy). */
val app.account2.AppHelper?.bottomNavView: com.google.android.material.bottomnavigation.BottomNavigationView
    get() = this!!.bottomNav
