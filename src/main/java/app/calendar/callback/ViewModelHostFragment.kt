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
        get() = viewModelStore.value
    /**
     * Scoped to the activity's store, so every calendar fragment in that activity shares one view
     * model. The activity's default factory is used unless shopFactory is given.
     */
    private val viewModelStore: Lazy<CalendarViewModel> =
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

    init {
        // Turns off the base class's screen-view tracking for these fragments.
        trackScreenView = false
    }

}
