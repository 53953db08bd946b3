package app.nav.action

import androidx.viewpager2.widget.ViewPager2

/**
 * The home pager's page callback (kind 0 of its merged class). Its body did not survive; the tabs
 * follow the pager through the TabLayout mediator, so it only keeps its pager.
 */
class PageChangeCallback(private val pager: ViewPager2, private val kind: Int) : ViewPager2.OnPageChangeCallback()
