package app.calendar3

import android.view.View
import android.widget.ImageView
import app.analytics.AnalyticsProvider
import app.calendar.callback.CalendarCardTrackingHelper
import app.calendar.controller.ProductCardActions
import app.functions.ContextResolver
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel

/**
 * The base of a card binder made from a layout and its product actions: taps open links through
 * the actions' link navigator ([hrefRouter]) and are tracked through [calendarCardTrackingHelper],
 * whose analytics provider is resolved from the card view's context on first use.
 */
abstract class CalendarCardHelpers(root: View, actions: ProductCardActions?) {
    val hrefRouter = CalendarCardViewHolder.CardRouter(actions?.hrefRouter)

    val calendarCardTrackingHelper: CalendarCardTrackingHelper by lazy {
        CalendarCardTrackingHelper(ContextResolver(root.context, 5).invoke() as AnalyticsProvider)
    }

    abstract fun loadCalendarImage(model: CalendarCardDataModel?, imageView: ImageView, showPlaceholder: Boolean)
}
