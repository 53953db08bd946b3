/*
 * Supplies one new screen fragment per feed item for the home pager. The item list is held in an
 * AsyncListDiffer that reports changes back to this adapter. c maps calendar items by their
 * CalendarType and content items by the kind of their hrefData; any other FeedItem2 throws. Every
 * fragment gets its position added to its arguments. Lists submitted through differ therefore
 * decide both the page count and which fragments are built.
 */
package app.nav.action

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer

import app.calendar.callback.CalendarUpcomingFragment
import app.calendar.callback.CalendarViralSensationsFragment
import app.calendar.callback.NewsCalendarViewModel

import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.presentation.view.content.ContentLoadingFragment
import com.elvalin.magic.home.presentation.view.content.ContentWebFragment
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.view.me.zalnoro.ErrorFragment
import com.elvalin.utils.magic.HrefData

import app.recycler.ItemDiffCallback

import shop.home.feed.CalendarFeed
import shop.home.feed.Content
import shop.home.feed.FeedItem2

import Ig.r_2

import app.di.BaseScreenFragment

/**
 * Adapter for tabs.
 */
class HomeTabsAdapter(fragment: HomeLandingFragment) :
    r4.b_2(fragment) {
    /**
     * Exposes the differ so callers can submit lists; c and getItemCount read only its
     * currentList.
     */
    val differ get() = contentDiffer

    /**
     * Diffs run on a background thread, and currentList changes only once a submitted list's diff
     * has been dispatched to this adapter.
     */
    private val contentDiffer =
        AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig
                .Builder(ItemDiffCallback(1))
                .build()
        )

    public override fun c(position: Int): BaseScreenFragment {
        // Each element is cast to FeedItem2.
        val item = contentDiffer.currentList[position] as FeedItem2

        val fragment =
            when (item) {
                is CalendarFeed -> {
                    item.calendarType.run {
                        when (this) {
                            // Every branch must yield a BaseScreenFragment, which is c's return
                            // type.
                            CalendarType.NEWS -> NewsCalendarViewModel(null)
                            CalendarType.UPCOMING -> CalendarUpcomingFragment(null)
                            CalendarType.VIRAL_SENSATIONS -> CalendarViralSensationsFragment(null)
                        }
                    }
                }

                is Content -> {
                    val hrefData = item.hrefData
                    when (hrefData) {
                        is HrefData.Content -> {
                            ContentLoadingFragment().apply {
                                // Slug-addressed content loads in ContentLoadingFragment with
                                // system-UI handling off.
                                arguments = bundleOf("slug" to hrefData.slug, "handleSystemUi" to false)
                            }
                        }

                        is HrefData.Unknown -> {
                            // Unrecognised hrefs show an error page instead of content.
                            ErrorFragment()
                        }

                        else -> {
                            // Any other href kind, and a null hrefData, opens as a web page with
                            // an empty title; a null hrefData passes a null link.
                            ContentWebFragment().apply {
                                arguments =
                                    bundleOf("title" to "", "link" to hrefData?.url, "handleSystemUi" to false)
                            }
                        }
                    }
                }

                else -> {
                    throw r_2("This type is not yet supported ${item}, it should not be used")
                }
            }

        // Every page also gets its position in the pager
        fragment.apply {
            // Any arguments set above are kept, and fragments without arguments get a new bundle.
            // For example, a slug page at index 2 ends up with slug, handleSystemUi=false and
            // position=2.
            arguments = (arguments ?: bundleOf()).also { it.putInt("position", position) }
        }

        return fragment
    }

    override fun getItemCount(): Int {
        // This tracks the differ, so the count lags a submitted list until its diff completes.
        return contentDiffer.currentList.size
    }
}
