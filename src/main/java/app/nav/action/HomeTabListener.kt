/*
 * Keeps the view pager, analytics and content-state collection in step with the home tab bar. Each
 * tab's position indexes into contents, which must be set before tab events arrive. Selecting a
 * Content tab cancels the fragment's previous collection job and launches a new one on the
 * fragment's lifecycle scope. Leaving a Content tab cancels that job. notifyEnabled gates only the
 * analytics event, not pager movement or collection.
 */
package app.nav.action

import android.text.TextUtils

import androidx.lifecycle.lifecycleScope

import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment

import shop.home.feed.CalendarFeed
import shop.home.feed.Content
import shop.home.feed.FeedItem2

import kotlinx.coroutines.launch

import logging.AppLogger
import app.analytics.AnalyticsProvider

import app.model2.AlignmentPosition

import analytics.schema.EventSchemas

class HomeTabListener(val fragment: HomeLandingFragment) : jc.i_2, jc.c_2 {
	/**
	 * When false, notifyContentTabSelected logs but sends no tracking event.
	 */
	var notifyEnabled = true
	var contents: List<FeedItem2>? = null

	override fun a(tab: jc.f_2?) {
		if (tab == null) return
		var position = tab.b

		// The early return covers only a null contents; a position past the end of the list still
		// throws.
		val itemData = contents?.get(position) ?: return
		// Leaving a content tab stops its content collection
		if (itemData is Content) {
			fragment.coroutineScopeHolder?.cancel()
		}
	}

	override fun b(tab: jc.f_2?) {
		if (tab == null) return
		val position = tab.b

		// binding is force-unwrapped, so this handler fails if it runs after the fragment's
		// binding is cleared.
		AppLogger.e("onTabSelected at $position view pager ${fragment.binding!!.viewPager.currentItem}")
		fragment.binding!!.viewPager.b(position, false)

		val itemData = contents?.get(position)?: return

		// Calendar tabs get a fixed analytics code per CalendarType, for example UPCOMING gives
		// "upcoming".
		if (itemData is CalendarFeed) {
			val type = itemData.calendarType
			val analyticsCode =
				when (type) {
					CalendarType.NEWS -> "news"
					CalendarType.UPCOMING -> "upcoming"
					CalendarType.VIRAL_SENSATIONS -> "viral_sensations"
				}

			notifyContentTabSelected(position, itemData.localizedTitle(tab.e.context), analyticsCode)
		} else if (itemData is Content) {
			val title = itemData.title
			// The analytics code falls back to the title when hrefData or its href is null.
			val analyticsCode = itemData.hrefData?.href ?: title

			notifyContentTabSelected(
				position,
				title,
				analyticsCode
			)

			// Cancelling before relaunching leaves at most one collection job stored in the
			// holder.
			fragment.coroutineScopeHolder?.cancel()

			// Start a new Coroutine to collect content states only for CMS Content
			fragment.coroutineScopeHolder = fragment.lifecycleScope.launch {
				fragment.fairyViewModel.contentState.collect(app.events.AppEventCollector(12, fragment))
			}
		}
	}

	/**
	 * Sends the navigation selection event for a tab while notifications are enabled.
	 */
	fun notifyContentTabSelected(
		position: Int,
		title: String,
		analyticsCode: String
	) {
		AppLogger.e("notifyContentTabSelected: Notify $title selected $notifyEnabled")
		// The log line above still runs when notifications are off.
		if (!notifyEnabled) return

		// Two contexts are sent: a feature context at the top alignment position, and a content
		// context that carries the tab index.
		val events = arrayListOf(
            EventSchemas.featureContext(
                title,
                "tab",
                AlignmentPosition.TOP.position
            ),
            EventSchemas.contentContext(
                analyticsCode,
                title,
                "tab",
                false,
                position
            )
        )

        (fragment.analyticsProvider as AnalyticsProvider?)?.tracker?.trackInteraction(
            "navigation.select",
            contextList = events,
            lifecycleOwner = fragment.viewLifecycleOwner
        )
	}

	/**
	 * Selects the tab showing [homeUIContent] and returns its index, or -1 if it is not shown.
	 */
	fun selectContent(homeUIContent: FeedItem2): Int {
		// indexOf compares with equals; a null contents also gives -1, and nothing is selected.
		val index = contents?.indexOf(homeUIContent)?: -1
		if (index != -1) {
			// selectedIndex is stored even when the tab lookup below returns null and no tab gets
			// selected.
			fragment.getHomeViewModel().selectedIndex = index
			fragment.binding!!.tabLayout.e(index)?.a()
		}
		return index
	}

	/** The name the deep-link task (app.home.deeplink.HomeDeepLinkTask) calls selectContent by. */
	fun positionOf(item: FeedItem2): Int = selectContent(item)

	/**
	 * Labels the tab at position with its feed item's localized title.
	 */
	override fun e(tab: jc.f_2, position: Int) {
		val itemData = contents?.get(position)
		var contentDescription: CharSequence? = itemData?.localizedTitle(tab.e.context)

		// The title becomes the tab text and its content description
		if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(contentDescription)) {
			tab.e.contentDescription = contentDescription
		}
		// The text is set even when the title is null, for example when contents is null.
		tab.setText(contentDescription)
		tab.e?.invalidate()
	}
}
