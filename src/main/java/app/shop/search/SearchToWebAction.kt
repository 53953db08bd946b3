/*
 * A navigation direction to the search web screen, carrying the title and link as strings under
 * the keys title and link.
 */
package app.shop.search

import navigation.NavDirections

import android.os.Bundle

data class SearchToWebAction(
    val title:String,
    val link:String
) : NavDirections{
    override val actionId: Int get() = R.id.action_search_to_web
    override val arguments get() = Bundle().apply {
        putString("title",title)
        putString("link",link)
        }
    override fun toString(): String = "ActionSearchToWeb(title=$title, link=$link)"
    }
