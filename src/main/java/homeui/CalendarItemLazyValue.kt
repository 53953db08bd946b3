package homeui

import app.calendar.controller.AudioPlayerPresenter
import app.calendar.controller.ProductCardActions
import app.calendar.provider.HrefNavigator
import com.elvalin.magic.home.presentation.view.calendar.CalendarItemFragment

/**
 * The calendar item page's lazily made helpers, one class for both: kind 0 gives the product card
 * actions (links through the plain href navigator, as the calendar lists do), any other kind the
 * audio player presenter the affirmation card plays through.
 */
class CalendarItemLazyValue<T>(
    private val fragment: CalendarItemFragment,
    private val kind: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> ProductCardActions(fragment, HrefNavigator.plainInstance) { fragment.viewModel }
        else -> AudioPlayerPresenter(fragment)
    } as T
}
