package com.elvalin.magic.view.me.zalnoro.favouritelook

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvalin.magic.R

/** The favourite-look picker's way to the result screen (the account graph's action). */
object FavouriteLookResultFragmentDirections {
    fun actionToFavouriteLookResult(): NavDirections = ActionOnlyNavDirections(R.id.actionToFavouriteResultFromSelect)
}
