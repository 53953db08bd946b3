/*
 * Feeds calendar cards into a RecyclerView. getItemViewType maps each ContentItem subclass to a
 * number, and onCreateViewHolder inflates the matching layout and wires in one of the lateinit
 * listeners or navigators, mostly with a fresh tracking helper. Binding converts the item through
 * CalendarCardMapper before the holder sees it. Attach, detach and recycle callbacks register and
 * unregister video-capable holders with the optional autoplay controller. The listeners must be
 * set before holders of their type are created, and cardVideoController must be set before views
 * attach if video is to play.
 */
package app.calendar.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.analytics.AnalyticsProvider
import app.binding.AffirmationCalendarCardBinding
import app.binding.CalendarCardBinding
import app.binding.ContentCalendarCardBinding
import app.binding.MasterclassCalendarCardBinding
import app.binding.MasterclassCalendarCardCompactBinding
import app.binding.ProductCalendarCardBinding
import app.binding.ProductLaunchCalendarCardBinding
import app.binding.ProductListingCalendarCardBinding
import app.binding.StoreEventCalendarCardBinding
import app.binding.VideoCalendarCardBinding
import app.calendar.card.CalendarCardHolder
import app.calendar.card.CalendarCardHolder2
import app.calendar.card.ProductCardHolder
import app.calendar.card.ProductLaunchCardHolder
import app.calendar.card.VideoCardHolder
import app.calendar.cards.AffirmationCalendarCard
import app.calendar.cards.ContentCalendarCard
import app.calendar.cards.ContentItem
import app.calendar.cards.MasterclassCalendarCard
import app.calendar.cards.PastMasterclassCalendarCard
import app.calendar.cards.ProductCalendarCard
import app.calendar.cards.ProductLaunchCalendarCard
import app.calendar.cards.ProductListingCalendarCard
import app.calendar.cards.StoreEventCalendarCard
import app.calendar.cards.VideoCalendarCard
import app.calendar.controller.AudioPlayerPresenter
import app.calendar.controller.ProductCardActions
import app.calendar.controller.VideoAutoplayController
import app.calendar.mapper.CalendarCardMapper
import app.calendar.provider.HrefNavigator
import app.functions.ContextResolver
import logging.AppLogger
import app.recycler.ItemDiffCallback
import productstatus.ButtonStatusUpdate as DispatchTask
import com.bumptech.glide.c_2
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel

/**
 * ListAdapter diffs each submitted list with ItemDiffCallback. currentList is the snapshot that
 * every position-based method here indexes into.
 */
class CalendarFeedAdapter(
    context: Context,
    val calendarType: CalendarType,
) : ListAdapter<ContentItem, VideoCardHolder>(ItemDiffCallback(0)) {

    /**
     * Turns a ContentItem into the model the holders bind. It runs again on every full bind and on
     * every partial bind of a product card.
     */
    val cardDataMapper: CalendarCardMapper = CalendarCardMapper(context)

    /**
     * Resolved on first access. Only the holder types that build a CalendarCardTrackingHelper read
     * it, and the getter's cast throws if the resolved object is not an AnalyticsProvider.
     */
    private val analyticsProviderLazy = lazy(ContextResolver(context, 5))
    val analyticsProvider: AnalyticsProvider get() = analyticsProviderLazy.value as AnalyticsProvider

    init {
        lazy(ContextResolver(context, 6))
    }

    /**
     * These numbers must stay in step with the branches of onCreateViewHolder. Any subclass not
     * listed falls back to 4, the content card layout. As a result, the else branch there is never
     * reached from this method.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is MasterclassCalendarCard -> 0
            is PastMasterclassCalendarCard -> 1
            is ProductCalendarCard -> 2
            is ProductLaunchCalendarCard -> 3
            is ContentCalendarCard -> 4
            is StoreEventCalendarCard -> 5
            is VideoCalendarCard -> 6
            is AffirmationCalendarCard -> 7
            is ProductListingCalendarCard -> 8
            else -> 4
        }
    }

    /**
     * On a full bind, the mapper builds a new model from the current list entry and the holder
     * receives it together with the adapter's calendar type.
     */
    override fun onBindViewHolder(holder: VideoCardHolder, position: Int) {
        val calendarCardDataModel = cardDataMapper.toCalendarCardModel(currentList[position])
        holder.bind(calendarType, calendarCardDataModel)
    }

    /**
     * Every branch reads only the listeners it needs. Reading one that was never set throws
     * UninitializedPropertyAccessException here, when the holder is created, not when the card is
     * clicked.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoCardHolder = when (viewType) {
        0 -> {
            val navController = hrefDataNavController
            val trackingHelper = CalendarCardTrackingHelper(analyticsProvider)
            val inflater = LayoutInflater.from(parent.context)
            CalendarCardHolder(
                MasterclassCalendarCardBinding.inflate(inflater, parent, false),
                navController,
                trackingHelper,
            )
        }
        1 -> {
            val navController = hrefDataNavController
            val trackingHelper = CalendarCardTrackingHelper(analyticsProvider)
            val inflater = LayoutInflater.from(parent.context)
            CalendarCardHolder(
                MasterclassCalendarCardCompactBinding.inflate(inflater, parent, false),
                navController,
                trackingHelper,
            )
        }
        // Product cards also receive this adapter. The payload bind below uses the holder's own
        // adapter if it has one, and otherwise this one, as the target of the delayed status task.
        2 -> {
            val clickListener = feedCardClickListener
            val inflater = LayoutInflater.from(parent.context)
            ProductCardHolder(
                ProductCalendarCardBinding.inflate(inflater, parent, false),
                this,
                clickListener,
            )
        }
        3 -> {
            val navController = hrefDataNavController
            val trackingHelper = CalendarCardTrackingHelper(analyticsProvider)
            val inflater = LayoutInflater.from(parent.context)
            ProductLaunchCardHolder(
                ProductLaunchCalendarCardBinding.inflate(inflater, parent, false),
                navController,
                trackingHelper,
            )
        }
        4 -> {
            val navController = hrefDataNavController
            val trackingHelper = CalendarCardTrackingHelper(analyticsProvider)
            val inflater = LayoutInflater.from(parent.context)
            CalendarCardHolder(
                ContentCalendarCardBinding.inflate(inflater, parent, false),
                navController,
                trackingHelper,
            )
        }
        5 -> {
            val navController = hrefDataNavController
            val trackingHelper = CalendarCardTrackingHelper(analyticsProvider)
            val inflater = LayoutInflater.from(parent.context)
            CalendarCardHolder(
                StoreEventCalendarCardBinding.inflate(inflater, parent, false),
                navController,
                trackingHelper,
            )
        }
        // The video card receives mediaNavDirections, a CardItemFactory, in place of the href
        // navigator used by masterclass, content and store event cards.
        6 -> {
            val navDirections = mediaNavDirections
            val trackingHelper = CalendarCardTrackingHelper(analyticsProvider)
            val inflater = LayoutInflater.from(parent.context)
            CalendarCardHolder(
                VideoCalendarCardBinding.inflate(inflater, parent, false),
                navDirections,
                trackingHelper,
            )
        }
        // Affirmation cards take the audio presenter as their click target instead of a navigator.
        7 -> {
            val mediaClickListener = feedCardMediaClickListener
            val trackingHelper = CalendarCardTrackingHelper(analyticsProvider)
            val inflater = LayoutInflater.from(parent.context)
            CalendarCardHolder(
                AffirmationCalendarCardBinding.inflate(inflater, parent, false),
                mediaClickListener,
                trackingHelper,
            )
        }
        // Product listing cards get no tracking helper. Their scroll state is saved in
        // onViewRecycled before the holder is reused.
        8 -> {
            val clickListener = feedCardClickListener
            val inflater = LayoutInflater.from(parent.context)
            CalendarCardHolder2(
                ProductListingCalendarCardBinding.inflate(inflater, parent, false),
                clickListener,
            )
        }
        else -> {
            // Only view types outside 0 to 8 reach this branch, and getItemViewType never returns
            // one. The generic layout gets no listeners or tracking.
            val inflater = LayoutInflater.from(parent.context)
            ProductLaunchCardHolder(
                CalendarCardBinding.inflate(inflater, parent, false),
            )
        }
    }

    /**
     * Called when a view created by this adapter has been attached to a window.
     */
    override fun onViewAttachedToWindow(holder: VideoCardHolder) {
        super.onViewAttachedToWindow(holder)
        // With no controller set, every holder simply shows its still image.
        val videoAutoplayController = cardVideoController
        if (videoAutoplayController == null) {
            holder.loadImage()
        } else {
            // A holder joins autoplay only if it has a player view and a non-blank URL. Otherwise
            // didShowVideo ends up false and the image is loaded instead, so a card never shows
            // neither.
            val didShowVideo = holder.playerView()?.run {
                if (holder.url.isBlank()) {
                    false
                } else {
                    // The player view is hidden on attach, before the controller re-evaluates
                    // playback for all registered holders.
                    visibility = View.INVISIBLE
                    // Changes to the holders list are made while holding the controller's lock.
                    // The scroll listener is added only when the list goes from empty to one, so
                    // it is registered once however many video cards attach.
                    synchronized(videoAutoplayController) {
                        val holders = videoAutoplayController.holders
                        holders.add(holder)
                        AppLogger.logger.debug("attachHolder attach holder - ${holder.url} - ${holders.size}")
                        if (holders.size == 1) {
                            videoAutoplayController.recyclerView.addOnScrollListener(videoAutoplayController)
                        }
                        videoAutoplayController.updatePlayback()
                    }
                    true
                }
            } ?: false
            if (!didShowVideo) {
                holder.loadImage()
            }
        }
        // Impression tracking runs 500 ms after attach and reads bindingAdapterPosition at that
        // moment. If the item was removed in the meantime, it reads NO_POSITION (-1).
        holder.itemView.postDelayed({ holder.trackEvent(holder.bindingAdapterPosition) }, 500)
    }

    /**
     * Called when a view created by this adapter has been detached from its window.
     */
    override fun onViewDetachedFromWindow(holder: VideoCardHolder) {
        super.onViewDetachedFromWindow(holder)
        // Video teardown on detach is left to the holder, which receives the controller even when
        // it is null. The holder stays in the controller's list until it is recycled.
        holder.detachVideo(cardVideoController)
    }

    /**
     * Called by RecyclerView when a view created by this adapter is recycled.
     */
    override fun onViewRecycled(holder: VideoCardHolder) {
        super.onViewRecycled(holder)
        val videoAutoplayController = cardVideoController
        if (videoAutoplayController != null) {
            // This mirrors the attach test: the same player-view and non-blank-URL check decides
            // whether the holder was registered. A registered holder is removed from holders and
            // playingHolders, and its player is released. For example, when the last video holder
            // is recycled, holders becomes empty and the scroll listener is removed.
            if (holder.playerView() != null && !holder.url.isBlank()) {
                val holders = videoAutoplayController.holders
                val removed = holders.remove(holder)
                val logger = AppLogger.logger
                logger.debug("releaseHolder remove holder ${holders.size} ${holder.bindingAdapterPosition} removed $removed")
                holder.getPlayer()?.releasePlayer()
                val deselected = videoAutoplayController.playingHolders.remove(holder)
                logger.debug("onHolderReleased deselect current holder ${holder.bindingAdapterPosition} removed $deselected")
                if (holders.isEmpty()) {
                    videoAutoplayController.recyclerView.removeOnScrollListener(videoAutoplayController)
                }
                videoAutoplayController.updatePlayback()
            }
        }
        // Product listing holders save their scroll position here, before their views are reused
        // for another item.
        if (holder is CalendarCardHolder2) {
            CalendarCardHolder2.saveScrollState(holder)
        }
    }

    /**
     * Must be set before product cards or product listing cards are created.
     */
    lateinit var feedCardClickListener: ProductCardActions

    /**
     * Must be set before affirmation cards are created.
     */
    lateinit var feedCardMediaClickListener: AudioPlayerPresenter

    /**
     * Must be set before masterclass, past masterclass, product launch, content or store event
     * cards are created.
     */
    lateinit var hrefDataNavController: HrefNavigator

    /**
     * Must be set before video cards are created.
     */
    lateinit var mediaNavDirections: CardItemFactory

    /**
     * While this is null, autoplay is off: attach loads images and recycle skips the video
     * cleanup.
     */
    var cardVideoController: VideoAutoplayController? = null

    /**
     * Called by RecyclerView when it starts a bind transaction.
     *
     * @param holder   The ViewHolder whose contents should be updated.
     * @param position The position of the item within the adapter's data set.
     * @param payloads The merged payloads for this bind.
     */
    override fun onBindViewHolder(
        holder: VideoCardHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // Only product holders handle payloads here. Every other holder, and product binds without
        // a button-status payload, fall through to the default overload, which ignores payloads
        // and does a full bind.
        if (holder is ProductCardHolder) {
            val itemContentItem = this.currentList[position]
            val calendarCardDataModel = cardDataMapper.toCalendarCardModel(itemContentItem)
            // The cast throws if the mapper returns another model type for an item shown in a
            // product holder.
            var productCalendarCardDataModel = calendarCardDataModel as ProductCalendarCardDataModel
            val binder = holder.productBinder
            val adapter = holder.adapter
            val buttonStatusHelper = binder.buttonStatusHelper
            val buttonStatusPayload = buttonStatusHelper.findButtonStatusPayload(payloads)
            // With a button-status payload, only the button status is swapped into a copy of the
            // model, and the card is rebound. If productCardDataModel is null, the unchanged model
            // is bound.
            if (buttonStatusPayload != null) {
                val productCardDataModel = productCalendarCardDataModel.productCardDataModel
                if (productCardDataModel != null) {
                    productCalendarCardDataModel = productCalendarCardDataModel.copy(
                        productCardDataModel = productCardDataModel.copy(_btnStatus = buttonStatusPayload.status),
                    )
                }
                binder.bindProduct(calendarType, productCalendarCardDataModel, 0, null)
                // When the payload carries a next status, a task is posted to run 3000 ms later.
                // It gets the original product model (not the copy), that next status, the chosen
                // adapter and the position captured now.
                val delayedStatus = buttonStatusPayload.nextStatus
                if (delayedStatus != null && productCardDataModel != null) {
                    buttonStatusHelper.itemView.postDelayed(
                        DispatchTask(productCardDataModel, delayedStatus, adapter ?: this, position),
                        3000L,
                    )
                }
                // Returning here skips the default full bind, which would otherwise rebind from
                // the unmodified model and undo the status change.
                return
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
