package app.calendar3

import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import app.binding.ContentCalendarCardBinding
import app.binding.MasterclassCalendarCardBinding
import app.binding.MasterclassCalendarCardCompactBinding
import app.binding.ProductCalendarCardBinding
import app.binding.ProductLaunchCalendarCardBinding
import app.binding.ProductListingCalendarCardBinding
import app.binding.StoreEventCalendarCardBinding
import app.binding.VideoCalendarCardBinding
import app.calendar.callback.CalendarCardTrackingHelper
import app.calendar.callback.CalendarFeedAdapter
import androidx.navigation.NavDirections
import app.calendar.controller.ProductCardActions
import app.deeplink3.AppHelpers
import app.nav.action.ActionHomeToProductListing
import app.navigation2.NavigationHelper
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ContentCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductListingCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel
import com.elvalin.utils.magic.HrefTarget
import imaging.ImageLoader
import navigation.NavController

/**
 * Binds one calendar card's data onto its layout ([binding]) and wires its taps: the card and its
 * buttons open the card's links through [hrefRouter], a video card opens the media player, and
 * every tap is tracked through [calendarCardTrackingHelper].
 *
 * [callback] is the card's router: an [AppHelpers] link navigator for link cards, the media
 * player directions for video cards, or the product callbacks of a product listing card; [extra]
 * is the tracking helper (or, for a listing card, its root view).
 */
open class CalendarCardViewHolder(
    val binding: Any,
    val callback: Any?,
    private val extra: Any?,
) {
    /** The card's router, called as a link navigator or as the media player directions. */
    val hrefRouter = CardRouter(callback)

    val calendarCardTrackingHelper: CalendarCardTrackingHelper
        get() = extra as CalendarCardTrackingHelper

    fun bindContent(type: CalendarType, data: ContentCalendarCardDataModel, position: Int) {
        val b = binding as ContentCalendarCardBinding
        b.model = data
        val open = View.OnClickListener { view -> openCard(view, type, data, position, data.href) }
        b.rootLayout.setOnClickListener(open)
        b.playButton.setOnClickListener(open)
    }

    fun bindStoreEvent(type: CalendarType, data: StoreEventCalendarCardDataModel, position: Int) {
        val b = binding as StoreEventCalendarCardBinding
        b.model = data
        // The card opens the event, its button the booking.
        b.rootLayout.setOnClickListener(StoreEventClickListener2(this, type, data, position, 0))
        b.actionButton.setOnClickListener(StoreEventClickListener2(this, type, data, position, 1))
    }

    fun bindMasterclass(type: CalendarType, data: MasterclassCalendarCardDataModel, position: Int) {
        val (container, button) = when (val b = binding) {
            is MasterclassCalendarCardBinding -> { b.data = data; b.containerLayout to b.actionButton }
            else -> (b as MasterclassCalendarCardCompactBinding).let { it.data = data; it.containerLayout to it.actionButton }
        }
        container.setOnClickListener { view -> openCard(view, type, data, position, data.href) }
        // A masterclass without a booking link books through its own page.
        button.setOnClickListener { view -> openCard(view, type, data, position, data.bookingHref ?: data.href) }
    }

    fun bindVideo(type: CalendarType, data: VideoCalendarCardDataModel, position: Int) {
        val b = binding as VideoCalendarCardBinding
        b.data = data
        val video = data.video ?: return
        val play = VideoCalendarActionHandler(this, type, data, position, video.videoSrc.orEmpty(), video)
        b.containerLayout.setOnClickListener { play(it) }
        b.playButton.setOnClickListener { play(it) }
    }

    fun bindProductLaunch(type: CalendarType, data: ProductLaunchCalendarCardDataModel, position: Int) {
        val b = binding as ProductLaunchCalendarCardBinding
        b.data = data
        b.containerLayout.setOnClickListener(ProductLaunchClickListener(this, type, data, position, 0))
        b.actionButton.setOnClickListener(ProductLaunchClickListener(this, type, data, position, 1))
    }

    fun bindProduct(type: CalendarType, data: ProductCalendarCardDataModel, position: Int, adapter: CalendarFeedAdapter?) {
        ProductCalendarCardHolder(binding as ProductCalendarCardBinding, callback as ProductCardActions?)
            .bindProduct(type, data, position, adapter)
    }

    /** The "see all" button of a product listing card opens the listing by its slug. */
    fun handleActionButtonClick(slug: String, data: ProductListingCalendarCardDataModel) {
        val root = (binding as ProductListingCalendarCardBinding).root
        NavigationHelper.navigate(root.findNavController(), ActionHomeToProductListing(data.title, slug), null)
    }

    /** Loads the card's image into [imageView]; a card without data or image leaves it as is. */
    fun watch(data: CalendarCardDataModel?, imageView: ImageView, showPlaceholder: Boolean) {
        val image = data?.image ?: return
        ImageLoader.load(image, imageView, 0, 6)
    }

    // The names the item screen's inflate listener binds by.
    fun bindContentCard(type: CalendarType, data: ContentCalendarCardDataModel, position: Int) = bindContent(type, data, position)
    fun bindStoreEventCard(type: CalendarType, data: StoreEventCalendarCardDataModel, position: Int) = bindStoreEvent(type, data, position)
    fun bindMasterclassCard(type: CalendarType, data: MasterclassCalendarCardDataModel, position: Int) = bindMasterclass(type, data, position)
    fun bindVideoCard(type: CalendarType, data: VideoCalendarCardDataModel, position: Int) = bindVideo(type, data, position)
    fun bindProductLaunchCard(type: CalendarType, data: ProductLaunchCalendarCardDataModel, position: Int) = bindProductLaunch(type, data, position)
    fun loadCalendarImage(data: CalendarCardDataModel?, imageView: ImageView, showPlaceholder: Boolean) = watch(data, imageView, showPlaceholder)

    private fun openCard(view: View, type: CalendarType, data: CalendarCardDataModel, position: Int, href: HrefTarget?) {
        calendarCardTrackingHelper.trackCardSelect(type, data, position, null)
        if (href != null) hrefRouter.navigateToHref(view = view.findNavController(), href = href, text = data.title)
    }

    /** The router handed to the card: a link navigator or the media player directions. */
    class CardRouter(private val target: Any?) {
        fun navigateToHref(view: NavController, href: HrefTarget?, text: String) {
            (target as AppHelpers).navigateToHref(view, href, text)
        }

        @Suppress("UNCHECKED_CAST")
        operator fun invoke(title: String, link: String, orientation: Any?, destinationId: Int): NavDirections =
            (target as (String, String, Any?, Int) -> NavDirections)(title, link, orientation, destinationId)
    }
}
