/*
 * Sends a "content.view" analytics event for one media item shown in a grid, and is shaped as a
 * four-argument item callback. The Composer and changed arguments are ignored. Only the item, its
 * index and the size of the captured list feed the two event contexts.
 */
package app.learn.nav

import analytics.schema.EventSchemas
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.O_2
import app.calendar.callback.CalendarCardTrackingHelper
import app.model2.AlignmentPosition
import com.elvalin.magic.learn.domain.MediaInfo

class AnalyticsEventFunction(
    private val screen: CalendarCardTrackingHelper?,
    private val featureName: String,
    private val lifecycleOwner: O_2,
    private val items: ArrayList<*>
) : (MediaInfo, Int, Composer, Int) -> Unit {
    override fun invoke(item: MediaInfo, index: Int, composer: Composer, changed: Int) {
        screen?.run {
            // Nothing is tracked when screen or its featureFlagSync is null. The cast of
            // lifecycleOwner throws ClassCastException if the given O_2 is not a LifecycleOwner.
            analyticsProvider.featureFlagSync?.trackView(
                "content.view",
                lifecycleOwner = lifecycleOwner as LifecycleOwner,
                contexts = arrayListOf(
                    EventSchemas.featureContext(featureName, "grid", AlignmentPosition.MAIN.position),
                    EventSchemas.contentContext(
                        id = item.id,
                        name = item.title,
                        type = item.type,
                        favourite = false,
                        itemPosition = index,
                        containerPosition = AlignmentPosition.MAIN.position,
                        itemCount = items.size
                    )
                )
            )
        }
    }
}
