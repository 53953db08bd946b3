/*
 * Names the account screen's three tabs, each with a numeric status and a path-like value, and
 * maps each tab to its title string resource.
 */
package com.elvalin.magic.view.me

import androidx.annotation.Keep
import com.elvalin.magic.R

@Keep
enum class AccountTabType(
    val status: Int,
    val value: String
){
    BEAUTY_PROFILE(0, "beauty-profile"),
    LOYALTY(1, "loyalty"),
    ACCOUNT(2, "account");

    fun getTitle(): Int {
        return when(findTabByStatus(status)){
            BEAUTY_PROFILE -> R.string.tab_beauty_profile
            LOYALTY -> R.string.tab_loyalty
            ACCOUNT -> R.string.tab_account
        }
    }

    companion object {
        /**
         * Throws NoSuchElementException when no tab has the status, e.g. 3.
         */
        fun findTabByStatus(status: Int): AccountTabType =
            values().first { it.status == status }
    }
}
