package com.elvalin.magic.view.me

import app.account.ActionToBrazeInbox
import app.account.ActionToLoading
import app.account.ActionToManageNotification
import app.account.ActionToUserDetails
import androidx.annotation.Keep
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvalin.magic.R

/**
 * Account Destinations
 */
@Keep
enum class AccountDestination(val arg: String) {
    /**
     * Loyalty Status
     */
    CURRENT_MEMBER_REWARD("current_member_reward"),

    /**
     * Manage Notification
     */
    MANAGE_NOTIFICATION("notification"),

    /**
     * User Details
     */
    DETAILS("/account/details"),

    /**
     * Marketing Preference
     */
    MARKETING_PREFERENCES("marketing_preferences"),

    /**
     * Magic Vault
     */
    MAGIC_VAULT("magic_value"),

    /**
     * list of subscriptions for the user
     */
    SUBSCRIPTIONS("/account/subscriptions"),

    /**
     * User Orders
     */
    ORDERS("/account/orders"),

    /**
     * Wishlist
     */
    WISHLIST("/wishlist"),

    /**
     * User Payment Methods
     */
    PAYMENT_METHODS("/account/payments"),

    /**
     * User Address Book
     */
    ADDRESS_BOOK("/account/addresses"),

    /**
     * Shop Skin Care Routine
     */
    SHOP_SKIN_CARE_ROUTINE("shop_skin_care_routine"),

    /**
     * Skin Care Routine Result
     */
    SKIN_CARE_ROUTINE_RESULT("skin_care_routine"),

    /**
     * Favourite Look
     */
    FAVOURITE_LOOK("favourite_look"),

    /**
     * Shop Favourite Look
     */
    SHOP_FAVOURITE_LOOK("shop_favourite_look"),

    /**
     * Favourite Look Result
     */
    FAVOURITE_LOOK_RESULT("favourite_look_result"),

    /**
     * Colour Profile
     */
    COLOUR_PROFILE("colour_profile"),

    /**
     * Link to the Customer Care help centre
     */
    CUSTOMER_CARE("https://help.shop.example/hc"),

    /**
     * Deep link to open Customer Care chat bot inside the WebView
     */
    CHAT_WITH_US("chat_with_us"),

    /**
     * Deep link to open the About page inside the WebView
     */
    ABOUT_CT("/content/founders-story"),

    /**
     * Deep link to open tearms and condition inside the WebView
     */
    TERMS_AND_CONDITIONS("/help/terms-and-conditions"),

    /**
     * Deep link to open Privacy and Policy inside the WebView
     */
    PRIVACY_POLICY("/help/security-privacy"),

    /**
     * Deep link to open Cookies inside the WebView
     */
    COOKIES_POLICY("/help/cookies-policy"),

    /**
     * Deep link to open FAQ inside the WebView
     */
    FAQ("/help/faq"),

    /**
     * Link to Loyalty Programme
     */
    LOYALTY_PROGRAMME("/account/loyalty"),

    /**
     * Link to Loyalty Programme
     */
    LOYALTY_LANDING("/loyalty-landing-page"),

    /**
     * Link to Skin Analysis
     */
    PRO_SKIN_ANALYSIS("/account?profile=skin&tab=beauty-profile"),

    /**
     * Link to Editing Complexion
     */
    COMPLEXION_EDIT("/complexion-edit"),

    /**
     * Link to Braze Inbox
     */
    INBOX("inbox"),

    /**
     * Sign out through the web page, so the web session ends with the app's session.
     */
    LOGOUT("/logout"),

    /**
     * Link to fragrance finder
     */
    FRAGRANCE_FINDER("/account/details?tab=beauty-profile&profile=fragrance");
    /**
     * Route names that are separate from the enum entries' args.
     */
    companion object {
        /**
         * Route constants
         */
        const val ACCOUNT = "account"
        const val LOGIN = "login"
        const val REGISTER = "register"
    }

    /**
     * Get direction to destination
     */
    fun getAccountDestination(title: String): NavDirections {
        // Matching on arg gives the same result as matching on the entry because every arg is
        // distinct. A duplicate arg would make entries share a branch. WebViewInMeFragment also
        // picks the first entry that matches.
        return when (this.arg) {
            // Navigation action id
            MARKETING_PREFERENCES.arg -> ActionOnlyNavDirections(2131361978)
            FAVOURITE_LOOK.arg -> ActionToLoading(
                title,
                AccountDestination.FAVOURITE_LOOK
            )
            // Any destination not listed above, including the web links, falls through to
            // ActionToManageNotification with the title.
            DETAILS.arg -> ActionToUserDetails(title)
            // Navigation action id
            COLOUR_PROFILE.arg -> ActionOnlyNavDirections(2131361963)
            // The inbox gets an empty string rather than the title.
            INBOX.arg -> ActionToBrazeInbox("")
            else -> ActionToManageNotification(title)
        }
    }

    /**
     * Returns a string resource id. It returns -1 for SHOP_SKIN_CARE_ROUTINE, SHOP_FAVOURITE_LOOK
     * and any unlisted entry, so callers must check for -1 before resolving it.
     */
    val title: Int get() {
        return when (this.arg) {
            MARKETING_PREFERENCES.arg ->
                R.string.title_marketing_preferences
            CURRENT_MEMBER_REWARD.arg ->
                R.string.header_title_current_member_reward
            MANAGE_NOTIFICATION.arg ->
                R.string.manage_notifications_title_section
            DETAILS.arg ->
                R.string.title_personal_details_button
            MAGIC_VAULT.arg ->
                R.string.title_magic_value
            ORDERS.arg ->
                R.string.title_orders_details_button
            WISHLIST.arg ->
                R.string.wishlist_title
            PAYMENT_METHODS.arg ->
                R.string.title_payment_methods_button
            ADDRESS_BOOK.arg ->
                R.string.title_address_information_button
            SUBSCRIPTIONS.arg ->
                R.string.title_subscription_details_button
            SKIN_CARE_ROUTINE_RESULT.arg ->
                R.string.title_skincare_routine_result
            PRO_SKIN_ANALYSIS.arg ->
                R.string.skin_analysis_card
            COMPLEXION_EDIT.arg ->
                R.string.complexion_edit
            FAVOURITE_LOOK.arg ->
                R.string.title_favourite_look
            FAVOURITE_LOOK_RESULT.arg ->
                R.string.title_favourite_look_result
            COLOUR_PROFILE.arg ->
                R.string.title_colour_profile
            // Both loyalty destinations share one header.
            LOYALTY_PROGRAMME.arg, LOYALTY_LANDING.arg ->
                R.string.loyalty_programme_header
            CUSTOMER_CARE.arg ->
                R.string.title_customer_care
            CHAT_WITH_US.arg ->
                R.string.heading_customer_care_chat_bot
            TERMS_AND_CONDITIONS.arg ->
                R.string.title_tearms_and_conditions
            PRIVACY_POLICY.arg ->
                R.string.title_privacy_and_politicy
            ABOUT_CT.arg ->
                R.string.title_about_ct
            FAQ.arg ->
                R.string.title_faq
            COOKIES_POLICY.arg ->
                R.string.title_cookies_policy
            INBOX.arg ->
                R.string.braze_inbox_title
            FRAGRANCE_FINDER.arg ->
                R.string.fragrance_header
            LOGOUT.arg ->
                R.string.sign_out
            else -> -1
        }
    }

}
