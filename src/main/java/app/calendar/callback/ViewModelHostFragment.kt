package app.calendar.callback

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.calendar4.CalendarViewModel
import app.di.BaseScreenFragment

/**
 * Base for calendar fragments sharing the activity-scoped [CalendarViewModel].
 */
abstract class ViewModelHostFragment(
    shopFactory: (() -> ViewModelProvider.Factory)?,
) : BaseScreenFragment() {
    val viewModel: CalendarViewModel
        get() = viewModelLazy.value
    /**
     * Scoped to the activity's store, so every calendar fragment in that activity shares one view
     * model. The activity's default factory is used unless shopFactory is given.
     */
    private val viewModelLazy: Lazy<CalendarViewModel> =
        ViewModelLazy(
            CalendarViewModel::class,
            {
                requireActivity().viewModelStore
            },
            shopFactory
                ?: {
                    requireActivity().defaultViewModelProviderFactory
                },
            {
                requireActivity().defaultViewModelCreationExtras
            },
        )

    /** Whether the list observes its data by itself; the calendar lists load from onResume instead. */
    var autoObserveData = true

    init {
        // Turns off the base class's screen-view tracking for these fragments.
        trackScreenView = false
    }

}
