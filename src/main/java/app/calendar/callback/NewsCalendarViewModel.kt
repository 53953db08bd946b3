package app.calendar.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.sync.Loading
import app.prefs.sync.Resource
import app.prefs.sync.Success
import com.elvalin.magic.home.data.CalendarType
import kotlinx.coroutines.launch
import timber.log.Timber

class NewsCalendarViewModel : CalendarListFragment() {

  /**
   * The adapter is built on the first createAdapter call, and later calls return that same
   * instance.
   */
  private val lazyState: Lazy<CalendarFeedAdapter> = lazy { CalendarFeedAdapter(viewModel) }

  override fun createAdapter(): CalendarFeedAdapter = lazyState.value

  /**
   * The LiveData is returned before the load runs and gets its value when the launched load
   * completes. A null item is passed through as is.
   */
  override fun getItemsFor(id: String): MutableLiveData<CalendarCardDataModel?> {
    val viewModel = viewModel
    Timber.d("getCalendarLatestItem $viewModel")
    val liveData = MutableLiveData<CalendarCardDataModel?>()
    viewModel.viewModelScope.launch {
      liveData.value = viewModel.loadCalendarLatestItem(id)
    }
    return liveData
  }

  override fun getItems(): LiveData<Resource<List<CalendarCardDataModel>>> {
    val viewModel = viewModel
    Timber.d("getCalendarLatest $viewModel")
    val state = viewModel.latestCalendarState
    // Only show the loading state when no content has been loaded yet
    if (state.value !is Success<*>) {
      state.value = Loading(null)
    }
    // Every call starts a reload, even when content is already shown. Existing Success data stays
    // visible until the reload replaces it.
    viewModel.viewModelScope.launch {
      viewModel.loadLatestCalendar()
    }
    return state.asLiveData()
  }

  override val calendarType: CalendarType get() = CalendarType.NEWS

  override val screenName: String get() = "news"

  override val screenCategory: String get() = "home"
}
