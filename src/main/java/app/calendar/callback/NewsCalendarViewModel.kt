/*
 * Specialises the calendar list fragment for the news calendar type by supplying a news adapter
 * and two data sources. Each data source starts a loader on the view model's coroutine scope and
 * returns LiveData right away. getItemsFor makes a fresh LiveData on every call for one item id.
 * getItems instead reuses the view model's latestItem state, so every caller observes the same
 * shared value.
 */
package app.calendar.callback

import androidx.lifecycle.j
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.sync.Loading
import androidx.lifecycle.ViewModelProvider
import app.calendar4.LatestCalendarItemLoader
import app.calendar4.TodayCalendarSectionLoader
import app.prefs.sync.Success
import com.elvalin.magic.home.data.CalendarType
import kotlinx.coroutines.launch
import timber.log.Timber

class NewsCalendarViewModel(shopFactory: (() -> ViewModelProvider.Factory)? = null) :
    CalendarListFragment(shopFactory) {

  /**
   * Built on first use because requireContext() needs the fragment to be attached; every later
   * createAdapter call returns this same instance.
   */
  private val lazyState: Lazy<CalendarFeedAdapter> = lazy { CalendarFeedAdapter(requireContext(), CalendarType.NEWS) }

  override fun createAdapter(): CalendarFeedAdapter = lazyState.value

  override fun getItemsFor(id: String): MutableLiveData<Any> {
    val viewModel = viewModel
    Timber.d("getCalendarLatestItem $viewModel")
    val liveData = MutableLiveData<Any>()
    // The returned LiveData has no value yet; the loader is given it and runs later on the view
    // model's scope.
    viewModel.viewModelScope.launch {
      LatestCalendarItemLoader(viewModel, id, liveData).load()
    }
    return liveData
  }

  override fun getItems(): j<*> {
    val viewModel = viewModel
    Timber.d("getCalendarLatest $viewModel")
    // latestItem has a settable value and is turned into LiveData with asLiveData, so it is a flow
    // that the section loader and this method share.
    val state = viewModel.latestItem
    // Only show the loading state when no content has been loaded yet
    if (state.value !is Success<*>) {
      state.value = Loading(null)
    }
    viewModel.viewModelScope.launch {
      TodayCalendarSectionLoader(viewModel).load()
    }
    // Each call wraps the same underlying state in a new LiveData.
    return state.asLiveData()
  }

  override fun getCalendarType(): CalendarType = CalendarType.NEWS

  override val screenName: String get() = "news"

  override val screenCategory: String get() = "home"
}
