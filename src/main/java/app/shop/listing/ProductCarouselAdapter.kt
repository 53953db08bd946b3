/*
 * Abstract list adapter for a carousel that mixes product, image and video cards, diffed by
 * ItemDiffCallback. getItemViewType maps each card class to a view type, and subclasses create the
 * holders for those types. A bind first tries the holder's payload path and otherwise falls back
 * to a full bind, which maps product cards to a display model. On attach, a product card loads its
 * image and, when trackingState has a host, sends a product-view ecommerce event. Image rows pick
 * portrait or landscape art on attach, and video holders are armed on attach and cleared on detach
 * or recycle.
 */
package app.shop.listing

import com.elvalin.magic.shop.data.ProductCardDataModel
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tracking.SchemaPayload as EventPropertyDataModel
import analytics.schema.EventSchemas
import app.analytics.AnalyticsProvider as AnalyticsTracker
import app.shop.search.ProductCardActions as CoroutineScopes
import app.model2.AlignmentPosition
import app.recycler.ItemDiffCallback
import app.analytics.AnalyticsProvider
import app.shop.ProductCardDataMapper
import app.shop.product.BaseModel
import app.shop.product.ImageItem
import app.shop.product.ProductDetails
import app.shop.product.ProductOptions
import app.shop.product.VideoItem
import app.shop.productcard.HrefClickListener
import app.shop.productcard.ProductCardRowHolder
import app.shop.productcard.ProductCardViewHolder
import app.shop.productcard.ProductOptionsHolder
import app.shop.productcard.ProductVideoHolder
import app.tracking.toProductSummary
import app.ui.util.UiUtils
import logging.AppLogger
import com.elvalin.magic.shop.data.SearchEventData
import com.elvalin.magic.shop.data.Source

abstract class ProductCarouselAdapter(val context: Context) :
    ListAdapter<BaseModel, RecyclerView.ViewHolder>(ItemDiffCallback<BaseModel>()) {
    /**
     * Read on every attach; while it or its host is null, no product-view event is sent.
     */
    var trackingState: CoroutineScopes? = null
    /**
     * Created on the first attach that needs it, not at construction.
     */
    val analytics: AnalyticsTracker by lazy { AnalyticsTracker.getInstance(context) }

    val mixPanel: Lazy<app.mmp.MmpIntegration> = lazy { app.functions.ContextResolver(context, 6).invoke() as app.mmp.MmpIntegration }

    var source = Source("", "carousel", AlignmentPosition.MAIN.position)

    val mapper = ProductCardDataMapper(context)

    val inflater: LayoutInflater = LayoutInflater.from(context)


    /**
     * ProductDetails gives 1, ImageItem 2 and VideoItem 3. Any other BaseModel subtype throws, so
     * every submitted card must be one of these three.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ProductDetails -> 1
            is ImageItem -> 2
            is VideoItem -> 3
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        var isBind = false
        if (holder is ProductCardViewHolder) {
            val item = getItem(position)
            // Returns true when the holder applied the payloads itself, so the full bind below is
            // skipped.
            val bindWithPayloads = holder.bindPayloads(this, item, payloads, position)
            if (bindWithPayloads) {
                isBind = true
                AppLogger.log("onBindViewHolder call bindWithPayloads no need to call super")
            }
        }
        if (!isBind) {
            // The base implementation forwards to the two-argument onBindViewHolder, which does
            // the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ProductCardViewHolder) {
            // May be RecyclerView.NO_POSITION (-1) when the holder has no adapter position at this
            // moment; it is passed on unchanged.
            val bindingAdapterPosition = holder.bindingAdapterPosition
            holder.bindImage()

            // Set by the full bind, so the summary reflects the model from the last full bind of
            // this holder.
            val productCardDataModel = holder.productCardDataModel
            val lifecycleOwner = holder.itemView.findViewTreeLifecycleOwner()
            val productSummary =
                toProductSummary(bindingAdapterPosition, productCardDataModel)

            trackingState?.let { event ->
                event.host?.let { screenData ->
                    val properties = arrayListOf<EventPropertyDataModel>(
                        EventSchemas.productContext(
                            productEntity = productSummary,
                            keepWishlisted = false,
                        ),

                        EventSchemas.featureContext(
                            featureName = screenData.source.name,
                            featureType = screenData.source.type,
                            featurePosition = AlignmentPosition.MAIN.position
                        ),
                    )

                    // Search context is added only for a SearchEventData flagged as a search
                    // event, so the event carries either two or three contexts.
                    val searchInfo = screenData.priorityReportsDir

                    if (searchInfo is SearchEventData && searchInfo.isSearchEvent) {
                        properties.add(
                            EventSchemas.searchContext(
                                term = searchInfo.term,
                                suggestions = searchInfo.suggestions,
                                result = searchInfo.results,
                                isUserSearch = searchInfo.isSelected,
                            )
                        )
                    }

                    // When featureFlagSync is null, the event is dropped without error.
                    analytics.featureFlagSync?.trackEcommerce(
                        ecommerceLoggingID = "ecom.product.view",
                        contextList = properties,
                        lifecycleOwner = lifecycleOwner,
                    )
                }
            }
        } else if (holder is ProductCardRowHolder) {
            val card = holder.card
            if (card is ImageItem) {
                // A selected row shows the portrait image. Otherwise it shows the landscape image,
                // falling back to the portrait one when imageLandscape is null.
                val data = if (holder.selected) {
                    card.image
                } else {
                    card.imageLandscape ?: card.image
                }
                UiUtils.setImage(
                    data,
                    holder.binding.image,
                )
            }
        } else if (holder is ProductVideoHolder) {
            val card = holder.card
            if (card is VideoItem) {
                // Arms the holder: state becomes 1 and the listener plays this card's video when
                // invoked.
                holder.state = 1
                holder.listener = { holder.playVideo(card) }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ProductVideoHolder) {
            // Done on both detach and recycle, so a holder scrolled off or reused starts without
            // the flag.
            holder.clearAnimationFlag()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ProductVideoHolder -> holder.clearAnimationFlag()
        }
    }

    // Submits a copy so later changes to the caller's list don't reach the adapter
    override fun submitList(list: List<BaseModel>?) {
        // A new ArrayList is also a new reference, so resubmitting the same list instance still
        // gets diffed instead of being ignored by ListAdapter.
        super.submitList(if (list == null) null else ArrayList(list))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ProductCardViewHolder -> {
                // The cast throws if the mapper returns anything other than a
                // ProductCardDataModel. The model is stored here because the attach-time tracking
                // reads it.
                holder.productCardDataModel = holder.mapper.map(item!!) as ProductCardDataModel
                holder.bind(this, position)
            }

            is ProductOptionsHolder -> {
                val card = item!!
                // Only ProductOptions cards are bound. When tag is null, no click listener is set
                // by this call.
                if (card is ProductOptions) {
                    holder.card = card
                    card.tag?.let { target ->
                        holder.itemView.setOnClickListener(HrefClickListener(target))
                    }
                    holder.bindContent()
                }
            }
        }
    }

    /** The cards on show; setting it submits the new list (diffed against the old one). */
    var items: List<BaseModel>
        get() = currentList
        set(value) = submitList(value)
}
