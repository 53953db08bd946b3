package app.media.list

import androidx.lifecycle.O_2
import app.calendar.callback.CalendarCardTrackingHelper
import app.learn.nav.ThemeSettings
import com.elvalin.magic.learn.domain.MediaInfo

/**
 * The click of one product card of a grid (app.learn.nav.ProductItemComposable, the readable copy of
 * the AR-tutorial list's card slot v8.b_2): the card's entry goes to the section's listener.
 */
class MediaGridLambda(
    private val section: ThemeSettings,
    private val item: MediaInfo,
    private val screen: CalendarCardTrackingHelper,
    private val featureName: String,
    private val lifecycleOwner: O_2,
    private val index: Int,
    private val items: ArrayList<*>,
) : (MediaInfo) -> Unit {
    override fun invoke(info: MediaInfo) {
        section.invoke(item)
    }
}
