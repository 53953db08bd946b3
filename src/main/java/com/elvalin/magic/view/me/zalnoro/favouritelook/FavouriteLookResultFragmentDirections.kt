package com.elvalin.magic.view.me.zalnoro.favouritelook

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R
import com.elvalin.magic.data.me.ZalnoRoResultDataModel

/** The favourite-look picker's way to the result screen (the account graph's action). */
object FavouriteLookResultFragmentDirections {
    /** With the screen's [title] and the picked look's result under "data". */
    fun actionToFavouriteLookResult(title: String, data: ZalnoRoResultDataModel): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.actionToFavouriteResultFromSelect
        override val arguments: Bundle get() = Bundle().apply { putString("title", title); putParcelable("data", data) }
    }
}
