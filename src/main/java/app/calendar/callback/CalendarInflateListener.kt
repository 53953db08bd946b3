/*
 * Binds a calendar card into the view a ViewStub has just inflated, choosing the binding and view
 * holder by the runtime type of the fragment's calendarCardDataModel. Each branch wraps the
 * inflated view through BindingRegistry, builds a fresh holder, binds the model at position 0 and
 * loads the card image. For the cards whose model carries a video source, it then starts playback
 * through the fragment. When the stub inflates nothing, or the model matches none of the listed
 * types, the call does nothing.
 */
package app.calendar.callback

import android.view.View
import android.view.ViewStub
import app.binding.AffirmationCalendarCardBinding
import app.binding.ContentCalendarCardBinding
import app.binding.MasterclassCalendarCardBinding
import app.binding.MasterclassCalendarCardCompactBinding
import app.binding.ProductCalendarCardBinding
import app.binding.ProductLaunchCalendarCardBinding
import app.binding.StoreEventCalendarCardBinding
import app.binding.VideoCalendarCardBinding
import app.calendar3.AffirmationCalendarCardViewHolder
import app.calendar3.CalendarCardViewHolder
import app.calendar3.ProductCalendarCardHolder
import bindings.BindingRegistry
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ContentCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel
import com.elvalin.magic.home.presentation.view.calendar.CalendarItemFragment

/**
 * Holds the fragment only to read its current model, calendar type, analytics provider, card
 * extras and product actions at inflation time; nothing is cached between inflations.
 */
class CalendarInflateListener(private val fragment: CalendarItemFragment) :
    ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View?) {
        // The model is read once per inflation; a when used as a statement with no else branch
        // skips unmatched types, and a null model matches no branch.
        when (val model = fragment.calendarCardDataModel) {
            is MasterclassCalendarCardDataModel -> {
                // Only the exact type string "masterclass" gets the full card binding; any other
                // value, including a differently cased one, gets the compact binding.
                if (model.type == "masterclass") {
                    inflated?.let {
                        // The cast to a nullable binding followed by !! means a null from bind
                        // throws NullPointerException and a binding of another class throws
                        // ClassCastException, so the registry id must match this binding type.
                        val binding =
                            (BindingRegistry.instance.bind(it, 2131559155) as MasterclassCalendarCardBinding?)!!
                        val viewHolder_ = CalendarCardViewHolder(
                            binding,
                            CalendarHrefNavigator(),
                            CalendarCardTrackingHelper(fragment.analyticsProvider, 0)
                        )
                        viewHolder_.bindMasterclassCard(
                            fragment.calendarType,
                            model,
                            0
                        )
                        viewHolder_.loadCalendarImage(
                            fragment.calendarCardDataModel,
                            binding.image,
                            false
                        )
                        // Playback starts only when the model has a video and that video has a
                        // source; otherwise the player view is left untouched.
                        model.video?.videoSrc?.let {
                            fragment.playMedia(binding.playerView, it)
                        }
                    }
                } else {
                    // Compact masterclass cards go through the same holder methods as the full
                    // card, differing only in the binding class taken from the registry.
                    inflated?.let {
                        val binding =
                            (BindingRegistry.instance.bind(it, 2131559156) as MasterclassCalendarCardCompactBinding?)!!
                        val viewHolder_ = CalendarCardViewHolder(
                            binding,
                            CalendarHrefNavigator(),
                            CalendarCardTrackingHelper(fragment.analyticsProvider, 0)
                        )
                        viewHolder_.bindMasterclassCard(
                            fragment.calendarType,
                            model,
                            0
                        )
                        viewHolder_.loadCalendarImage(
                            model,
                            binding.image,
                            false
                        )
                        model.video?.videoSrc?.let {
                            fragment.playMedia(binding.playerView, it)
                        }
                    }
                }
            }
            is StoreEventCalendarCardDataModel -> {
                inflated?.let {
                    val binding = (BindingRegistry.instance.bind(it, 2131559153) as StoreEventCalendarCardBinding?)!!
                    val viewHolder_ = CalendarCardViewHolder(
                        binding,
                        CalendarHrefNavigator(),
                        CalendarCardTrackingHelper(fragment.analyticsProvider, 0)
                    )
                    // Store event cards follow the masterclass flow: bind, load the image, then
                    // play any video source.
                    viewHolder_.bindStoreEventCard(
                        fragment.calendarType,
                        model,
                        0
                    )
                    viewHolder_.loadCalendarImage(
                        model,
                        binding.image,
                        false
                    )
                    model.video?.videoSrc?.let {
                        fragment.playMedia(binding.playerView, it)
                    }
                }
            }
            is ProductCalendarCardDataModel -> {
                inflated?.let {
                    val binding = (BindingRegistry.instance.bind(it, 2131559157) as ProductCalendarCardBinding?)!!
                    // Product cards use a dedicated holder driven by the fragment's
                    // productCardActions rather than a navigator and tracking helper, and never
                    // start video playback.
                    val viewHolder_ = ProductCalendarCardHolder(
                        binding,
                        fragment.productCardActions
                    )
                    viewHolder_.bindProduct(fragment.calendarType, model, 0, null)
                    viewHolder_.loadCalendarImage(
                        model,
                        binding.image,
                        false
                    )
                }
            }
            is ProductLaunchCalendarCardDataModel -> {
                inflated?.let {
                    val binding = (BindingRegistry.instance.bind(it, 2131559158) as ProductLaunchCalendarCardBinding?)!!
                    val viewHolder_ = CalendarCardViewHolder(
                        binding,
                        CalendarHrefNavigator(),
                        CalendarCardTrackingHelper(fragment.analyticsProvider, 0)
                    )
                    viewHolder_.bindProductLaunchCard(
                        fragment.calendarType,
                        model,
                        0
                    )
                    viewHolder_.loadCalendarImage(
                        model,
                        binding.image,
                        false
                    )
                    model.video?.videoSrc?.let {
                        fragment.playMedia(binding.playerView, it)
                    }
                }
            }
            is ContentCalendarCardDataModel -> {
                inflated?.let {
                    val binding = (BindingRegistry.instance.bind(it, 2131559149) as ContentCalendarCardBinding?)!!
                    val viewHolder_ = CalendarCardViewHolder(
                        binding,
                        CalendarHrefNavigator(),
                        CalendarCardTrackingHelper(fragment.analyticsProvider, 0)
                    )
                    viewHolder_.bindContentCard(fragment.calendarType, model, 0)
                    viewHolder_.loadCalendarImage(model, binding.image, false)
                    model.video?.videoSrc?.let {
                        fragment.playMedia(binding.playerView, it)
                    }
                }
            }
            is VideoCalendarCardDataModel -> {
                inflated?.let {
                    val binding = (BindingRegistry.instance.bind(it, 2131559160) as VideoCalendarCardBinding?)!!
                    // Video cards are the only ones built with CardItemFactory(1) in the
                    // navigator's place, and unlike the other video-bearing cards no playMedia
                    // call follows the bind.
                    val viewHolder_ = CalendarCardViewHolder(
                        binding,
                        CardItemFactory(1),
                        CalendarCardTrackingHelper(fragment.analyticsProvider, 0)
                    )
                    viewHolder_.bindVideoCard(fragment.calendarType, model, 0)
                    viewHolder_.loadCalendarImage(model, binding.image, false)
                }
            }
            is AffirmationCalendarCardDataModel -> {
                inflated?.let {
                    // The cast is not asserted here; the !! inside the holder constructor below
                    // throws on a null binding, and from there on the compiler treats binding as
                    // non-null, which lets binding.image compile.
                    val binding = BindingRegistry.instance.bind(it, 2131559147) as AffirmationCalendarCardBinding?
                    val context = fragment.requireContext()
                    val viewHolder_ =
                        AffirmationCalendarCardViewHolder(
                            context,
                            binding!!,
                            fragment.cardExtras,
                            CalendarCardTrackingHelper(fragment.analyticsProvider, 0)
                        )
                    // Affirmation cards are bound with the fragment's card extras instead of a
                    // navigator, and get no video playback.
                    viewHolder_.bind(fragment.calendarType, model, 0)
                    viewHolder_.loadCalendarImage(model, binding.image, false)
                }
            }
        }
    }
}
