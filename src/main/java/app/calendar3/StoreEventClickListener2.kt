/*
 * Handles clicks on a store event calendar card. Each click first records a card-selection event
 * with the calendar type, model, position and the lifecycle owner of the parent's binding. It then
 * navigates from the clicked view through the parent's href router, passing the model's title.
 */
package app.calendar3

import android.view.View
import androidx.navigation.findNavController
import app.binding.StoreEventCalendarCardBinding
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel

class StoreEventClickListener2(
    private val parent: CalendarCardViewHolder,
    private val calendarType: CalendarType,
    private val storeEventModel: StoreEventCalendarCardDataModel,
    private val position: Int,
    private val variant: Int) : View.OnClickListener {

    // Variant 0 opens the event link, any other variant opens the booking link
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                // Precondition: parent.binding must be a StoreEventCalendarCardBinding, or the
                // cast throws ClassCastException.
                parent.calendarCardTrackingHelper.trackCardSelect(calendarType, storeEventModel, position, (parent.binding as StoreEventCalendarCardBinding).lifecycleOwner)
                val navController = view!!.findNavController()
                parent.hrefRouter.navigateToHref(view = navController, href = storeEventModel.href, text = storeEventModel.title)
            }
            else -> {
                parent.calendarCardTrackingHelper.trackCardSelect(calendarType, storeEventModel, position, (parent.binding as StoreEventCalendarCardBinding).lifecycleOwner)
                val navController = view!!.findNavController()
                // For example, a listener built with variant 1 or 2 sends the user to bookingHref,
                // with the same title as the event link.
                parent.hrefRouter.navigateToHref(view = navController, href = storeEventModel.bookingHref, text = storeEventModel.title)
            }
        }
    }
}
