package com.elvalin.magic.home.presentation.view.calendar

import com.elvalin.magic.view.media.MagicMediaActivity

/** The media activity's system bars as the calendar video sets them. */
fun MagicMediaActivity.toolbarController(): CalendarVideoBars = CalendarVideoBars(this)

/**
 * Sets the media activity's status- and navigation-bar look for the calendar video. The up action
 * is what the activity's navigate-up already does when the graph can go no further (a back press),
 * so it is kept for the toolbar's up button only through the activity.
 */
class CalendarVideoBars(private val activity: MagicMediaActivity) {
    fun configure(
        lightStatusBar: Boolean,
        lightNavigationBar: Boolean,
        statusBarColor: Int?,
        navigationBarColor: Int?,
        onNavigateUp: () -> Unit,
    ) {
        activity.systemUiManager.setSystemUi(lightStatusBar, lightNavigationBar, statusBarColor, navigationBarColor, null)
    }
}
