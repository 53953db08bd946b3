/*
 * Wraps one calendar-feed card layout in a single recycler holder and picks its behaviour by
 * bindingKind: 0 affirmation, 1 content, 2 masterclass, 3 compact masterclass, 4 store event, 5
 * video. Each secondary constructor fixes the kind and builds the matching per-layout view holder,
 * and that view holder does the actual view binding. bind must run before loadImage, because bind
 * stores the data model that loadImage reads back. For the video-aware kinds, bind also records
 * the video source. playerView tells the base class whether a card can host video, and that
 * decides whether detachVideo touches the autoplay controller.
 */
package app.calendar.card

import android.view.View
import androidx.media3.ui.PlayerView
import app.binding.AffirmationCalendarCardBinding
import app.binding.ContentCalendarCardBinding
import app.binding.MasterclassCalendarCardBinding
import app.binding.MasterclassCalendarCardCompactBinding
import app.binding.StoreEventCalendarCardBinding
import app.binding.VideoCalendarCardBinding
import app.calendar.callback.CalendarCardTrackingHelper
import app.calendar.callback.CardItemFactory
import app.calendar.controller.CalendarCardClickListener
import app.calendar.controller.VideoAutoplayController
import app.calendar.provider.HrefNavigator
import app.calendar3.AffirmationCalendarCardViewHolder
import app.calendar3.CalendarCardViewHolder
import b2.m_2 as BindingBase
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ContentCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel
import imaging.ImageLoader

/**
 * Only the typed secondary constructors can call this private constructor, so the cast of binding
 * in each when branch always matches its kind.
 */
class CalendarCardHolder private constructor(
    val bindingKind: kotlin.Int,
    val binding: BindingBase,
    view: View,
) : VideoCardHolder(view) {
    // For the masterclass layout (kind 2) the data model is kept in delegate and the view holder in model
    var delegate: Any? = null
    /**
     * Stays null until the first bind, and the non-null cast in loadImage for kind 0 throws if it
     * is called earlier.
     */
    var model: Any? = null

    constructor(
        binding: AffirmationCalendarCardBinding,
        calendarCardClickListener: CalendarCardClickListener?,
        calendarCardTrackingHelper: CalendarCardTrackingHelper?,
    ) : this(
        0,
        binding,
        binding.getRoot()
    ) {
        this.delegate =
            AffirmationCalendarCardViewHolder(binding.getRoot().getContext(), binding, calendarCardClickListener, calendarCardTrackingHelper)
    }

    constructor(
        binding: ContentCalendarCardBinding,
        hrefNavigator: HrefNavigator?,
        calendarCardTrackingHelper: CalendarCardTrackingHelper?,
    ) : this(
        1,
        binding,
        binding.getRoot()
    ) {
        this.delegate = CalendarCardViewHolder(binding, hrefNavigator, calendarCardTrackingHelper)
    }

    constructor(
        binding: StoreEventCalendarCardBinding,
        hrefNavigator: HrefNavigator?,
        calendarCardTrackingHelper: CalendarCardTrackingHelper?,
    ) : this(
        4,
        binding,
        binding.getRoot()
    ) {
        this.delegate = CalendarCardViewHolder(binding, hrefNavigator, calendarCardTrackingHelper)
    }

    constructor(
        binding: MasterclassCalendarCardBinding,
        hrefNavigator: HrefNavigator?,
        calendarCardTrackingHelper: CalendarCardTrackingHelper?,
    ) : this(
        2,
        binding,
        binding.getRoot()
    ) {
        // Because the view holder is stored here, bind for kind 2 writes the data model into
        // delegate and never overwrites this field.
        this.model = CalendarCardViewHolder(binding, hrefNavigator, calendarCardTrackingHelper)
    }

    constructor(
        binding: MasterclassCalendarCardCompactBinding,
        hrefNavigator: HrefNavigator?,
        calendarCardTrackingHelper: CalendarCardTrackingHelper?,
    ) : this(
        3,
        binding,
        binding.getRoot()
    ) {
        this.delegate = CalendarCardViewHolder(binding, hrefNavigator, calendarCardTrackingHelper)
    }

    constructor(
        binding: VideoCalendarCardBinding,
        createItemCallback: CardItemFactory?,
        calendarCardTrackingHelper: CalendarCardTrackingHelper?,
    ) : this(
        5,
        binding,
        binding.getRoot()
    ) {
        this.delegate = CalendarCardViewHolder(binding, createItemCallback, calendarCardTrackingHelper)
    }

    /**
     * Kinds 1 to 4 expose their binding's player. Kinds 0 and 5 fall through to the base, which
     * returns null, so detachVideo leaves the controller alone for them.
     */
    override fun playerView(): PlayerView? {
        when (this.bindingKind) {
            1 -> {
                return (this.binding as ContentCalendarCardBinding).playerView
            }

            2 -> {
                return (this.binding as MasterclassCalendarCardBinding).playerView
            }

            3 -> {
                return (this.binding as MasterclassCalendarCardCompactBinding).playerView
            }

            4 -> {
                return (this.binding as StoreEventCalendarCardBinding).playerView
            }

            else -> {
                return super.playerView()
            }
        }
    }

    /**
     * Casts the model to the type its kind expects, so a mismatched model throws
     * ClassCastException. The holder's current adapter position is passed along with the model.
     */
    override fun bind(type: CalendarType, model: CalendarCardDataModel) {
        when (this.bindingKind) {
            0 -> {
                val data = model as AffirmationCalendarCardDataModel
                this.model = data
                (this.delegate as AffirmationCalendarCardViewHolder).bind(type, data, this.getBindingAdapterPosition())
            }

            1 -> {
                val data = model as ContentCalendarCardDataModel
                this.model = data
                // A missing video or source becomes an empty string, which detachVideo treats as
                // no video. For example, a content card without video never unregisters from the
                // controller.
                this.videoUrl = data.video?.videoSrc ?: ""
                (this.delegate as CalendarCardViewHolder).bindContent(type, data, this.getBindingAdapterPosition())
            }

            4 -> {
                val data = model as StoreEventCalendarCardDataModel
                this.model = data
                this.videoUrl = data.video?.videoSrc ?: ""
                (this.delegate as CalendarCardViewHolder).bindStoreEvent(type, data, this.getBindingAdapterPosition())
            }

            2 -> {
                this.delegate = model
                val data = model as MasterclassCalendarCardDataModel
                this.videoUrl = data.video?.videoSrc ?: ""
                (this.model as CalendarCardViewHolder).bindMasterclass(type, data, this.getBindingAdapterPosition())
            }

            3 -> {
                val data = model as MasterclassCalendarCardDataModel
                this.model = data
                this.videoUrl = data.video?.videoSrc ?: ""
                (this.delegate as CalendarCardViewHolder).bindMasterclass(type, data, this.getBindingAdapterPosition())
            }

            else -> {
                // Every kind outside 0 to 4 lands here, but only kind 5 is ever constructed, and
                // videoUrl is left untouched for it.
                val data = model as VideoCalendarCardDataModel
                this.model = data
                (this.delegate as CalendarCardViewHolder).bindVideo(type, data, this.getBindingAdapterPosition())
            }
        }
    }

    /**
     * For kind 0 the base call finds no player view and returns early, so the only real work for
     * an affirmation card is stopping its view holder's animation.
     */
    override fun detachVideo(cardVideoController: VideoAutoplayController?) {
        when (this.bindingKind) {
            0 -> {
                super.detachVideo(cardVideoController)
                (this.delegate as AffirmationCalendarCardViewHolder).animation.stop()
            }

            else -> {
                super.detachVideo(cardVideoController)
            }
        }
    }

    /**
     * Reads back the model that bind stored. Kinds 1 to 4 load the still image only when the card
     * has no usable video source, while affirmation and video cards always load theirs.
     */
    override fun loadImage() {
        when (this.bindingKind) {
            0 -> {
                val affirmationBinding = this.binding as AffirmationCalendarCardBinding
                (this.delegate as AffirmationCalendarCardViewHolder).watch(this.model as AffirmationCalendarCardDataModel?, affirmationBinding.image, true)
                // Unlike the nullable cast passed to watch above, this cast requires bind to have
                // run. The profile logo may be null and goes to ImageLoader unchanged.
                val data = this.model as AffirmationCalendarCardDataModel
                ImageLoader.load(data.profile?.logo, affirmationBinding.signature, 0, 6)
            }

            1 -> {
                val videoSrc = (this.model as ContentCalendarCardDataModel?)?.video?.videoSrc
                // isNullOrBlank treats an absent video and a whitespace-only source alike, so a
                // videoSrc of " " still loads the image.
                if (videoSrc.isNullOrBlank()) {
                    val contentBinding = this.binding as ContentCalendarCardBinding
                    (this.delegate as CalendarCardViewHolder).watch(this.model as ContentCalendarCardDataModel?, contentBinding.image, false)
                }
            }

            2 -> {
                // Kind 2 reads its data model from delegate. If delegate is not a masterclass
                // model, the safe cast yields a null videoSrc and the image is loaded.
                val data = this.delegate as CalendarCardDataModel?
                val videoSrc = (data as? MasterclassCalendarCardDataModel)?.video?.videoSrc
                if (videoSrc.isNullOrBlank()) {
                    val masterclassBinding = this.binding as MasterclassCalendarCardBinding
                    (this.model as CalendarCardViewHolder).watch(this.delegate as CalendarCardDataModel?, masterclassBinding.image, false)
                }
            }

            3 -> {
                val videoSrc = (this.model as MasterclassCalendarCardDataModel?)?.video?.videoSrc
                if (videoSrc.isNullOrBlank()) {
                    val compactBinding = this.binding as MasterclassCalendarCardCompactBinding
                    (this.delegate as CalendarCardViewHolder).watch(this.model as MasterclassCalendarCardDataModel?, compactBinding.image, false)
                }
            }

            4 -> {
                val videoSrc = (this.model as StoreEventCalendarCardDataModel?)?.video?.videoSrc
                if (videoSrc.isNullOrBlank()) {
                    val storeEventBinding = this.binding as StoreEventCalendarCardBinding
                    (this.delegate as CalendarCardViewHolder).watch(this.model as StoreEventCalendarCardDataModel?, storeEventBinding.image, false)
                }
            }

            else -> {
                // Video cards load their image with no video check.
                val videoBinding = this.binding as VideoCalendarCardBinding
                (this.delegate as CalendarCardViewHolder).watch(this.model as VideoCalendarCardDataModel?, videoBinding.image, false)
            }
        }
    }
}
