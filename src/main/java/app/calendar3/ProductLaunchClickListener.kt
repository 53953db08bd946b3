/*
 * Handles clicks on a product launch calendar card. It records a card-selection event with the
 * calendar type, model, position and the lifecycle owner of the parent's binding. It then finds
 * the NavController from the clicked view and routes to the model's href with its title. The
 * parent view holder supplies the tracking helper, the router and the binding.
 */
package app.calendar3

import android.view.View
import androidx.navigation.findNavController
import app.binding.ProductLaunchCalendarCardBinding
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel

class ProductLaunchClickListener(
    private val parent: CalendarCardViewHolder,
    private val calendarType: CalendarType,
    private val productModel: ProductLaunchCalendarCardDataModel,
    private val position: Int,
    private val variant: Int) : View.OnClickListener {

    // Both variants track the card selection and then open the card's link
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                // Precondition: parent.binding must be a ProductLaunchCalendarCardBinding, or the
                // cast throws ClassCastException.
                parent.calendarCardTrackingHelper.trackCardSelect(calendarType, productModel, position, (parent.binding as ProductLaunchCalendarCardBinding).lifecycleOwner)
                // The controller is looked up from the clicked view, so that view must sit under a
                // navigation host.
                val navController = view!!.findNavController()
                parent.hrefRouter.navigateToHref(view = navController, href = productModel.href, text = productModel.title)
            }
            else -> {
                parent.calendarCardTrackingHelper.trackCardSelect(calendarType, productModel, position, (parent.binding as ProductLaunchCalendarCardBinding).lifecycleOwner)
                val navController = view!!.findNavController()
                parent.hrefRouter.navigateToHref(view = navController, href = productModel.href, text = productModel.title)
            }
        }
    }
}
