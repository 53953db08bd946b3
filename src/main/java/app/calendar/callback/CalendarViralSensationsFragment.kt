/*
 * Shows the viral sensations calendar feed through the same base list as the other calendar
 * fragments. getItems marks the featured item as Loading unless it already holds a Success, starts
 * MonthCalendarSectionLoader in the view model's scope, and returns the item as LiveData.
 * getItemsFor returns a new holder that FeaturedCalendarItemLoader fills for one id. The adapter
 * is created on first use and kept for the fragment's whole lifetime.
 */
package app.calendar.callback

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.c0_2
import androidx.lifecycle.j
import androidx.lifecycle.viewModelScope
import app.calendar4.FeaturedCalendarItemLoader
import app.calendar4.MonthCalendarSectionLoader
import logging.AppLogger
import app.prefs.sync.Loading
import app.prefs.sync.Success
import com.elvalin.magic.home.data.CalendarType
import kotlinx.coroutines.launch

class CalendarViralSensationsFragment(shopFactory: (() -> ViewModelProvider.Factory)? = null) :
    CalendarListFragment(shopFactory) {

    /**
     * Built on the first createAdapter call, which needs the fragment to be attached for
     * requireContext, and never rebuilt afterwards.
     */
    private val createAdapter = lazy {
        CalendarFeedAdapter(requireContext(), CalendarType.VIRAL_SENSATIONS)
    }

    override fun createAdapter(): CalendarFeedAdapter =
        createAdapter.value

    /**
     * The holder is returned empty and filled later by the loader inside viewModelScope.
     */
    override fun getItemsFor(id: String): c0_2<*> {
        val vm = viewModel
        AppLogger.d("getViralSensationsItem $vm")
        val data = c0_2<Any>()
        vm.viewModelScope.launch {
            FeaturedCalendarItemLoader(vm, id, data).load()
        }
        return data
    }

    override fun getItems(): j<*> {
        val vm = viewModel
        AppLogger.d("getCalendarViralSensations $vm")
        val featuredItem = vm.featuredItem
        // Keeping an earlier Success shows cached content during the reload instead of a loading
        // state.
        if (featuredItem.value !is Success<*>) {
            featuredItem.value = Loading(null)
        }
        vm.viewModelScope.launch {
            MonthCalendarSectionLoader(vm).load()
        }
        return featuredItem.asLiveData()
    }

    override val screenName: String get() = "calendar_viral_sensations"

    override val screenCategory: String get() = "home"

    override fun getCalendarType(): CalendarType = CalendarType.VIRAL_SENSATIONS
}
