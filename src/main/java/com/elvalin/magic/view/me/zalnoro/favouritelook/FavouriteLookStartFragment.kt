/*
 * An empty-state screen that navigates on to a fixed action with no options as soon as
 * onStateReady is called, so it is never shown as a resting screen.
 */
package com.elvalin.magic.view.me.zalnoro.favouritelook

import app.zalnoro.loading.EmptyStateFragment
import app.navigation2.navigateSafely as navigateSafe
import navigation.ActionDirections
import app.work.findNavController

class FavouriteLookStartFragment : EmptyStateFragment() {
    override val screenName: String get() = "your_favourite_look_start"
    override val screenCategory: String get() = "beauty profile"

    override fun onStateReady() {
        val startAction = ActionDirections(2131361984)

        findNavController(this).navigateSafe(startAction, null)
    }
}
