/*
 * List adapter for a product listing whose first row is a header and whose remaining rows are
 * product cards, each held in a CardWrapper. The row type depends on position alone.
 * onCreateViewHolder builds either a full-span header holder or a product holder that shares the
 * adapter's mapper, and the bind overloads fill the header from headerState or map the wrapped
 * card to a display model. On attach, a product card loads its image and, when trackingState has a
 * host, sends a product-view ecommerce event. headerState, trackingState and source are read only
 * at create, bind or attach time, so changes reach only rows handled afterwards.
 */
package app.shop.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.schema.EventSchemas
import app.shop.productcard.ProductListingHeaderBinding as ZalnoRoBinding
import app.binding.ProductCardCompactBinding as ProductListingBinding
import com.elvalin.magic.shop.data.ProductCardDataModel
import app.click.ClickRouter
import app.analytics.AnalyticsProvider as AnalyticsTracker
import app.shop.search.ProductCardActions
import app.model2.AlignmentPosition
import cardbinding.ProductCardBindings as ProductCardBinding
import app.profile.Header2
import app.recycler.ItemDiffCallback
import app.analytics.AnalyticsProvider
import app.shop.ProductCardDataMapper
import app.shop.productcard.ZalnoRoViewHolder
import app.shop.productcard.ProductCardViewHolder
import app.tracking.toProductSummary
import viewutils.ViewUtils
import logging.AppLogger
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.Source
import com.elvalin.magic.view.me.AccountDestination

class ProductListingAdapter2(context: Context) :
    ListAdapter<CardWrapper, RecyclerView.ViewHolder>(ItemDiffCallback<CardWrapper>()) {
    /**
     * Passed into each product holder when it is created and read again on every attach. Holders
     * created before it is set keep the null they received.
     */
    var trackingState: ProductCardActions? = null

    /**
     * Drives every header field. When it is null, the title and subtitle get null text, the button
     * is shown, the page title and container are hidden, and the icon, info and title views are
     * made visible without new content.
     */
    var headerState: Header2? = null

    val items = arrayListOf<CardWrapper>()

    private val analytics: AnalyticsTracker by lazy { AnalyticsTracker.getInstance(context) }

    private val lazyProvider: AnalyticsProvider by lazy { AnalyticsProvider.getInstance(context) }

    /**
     * Copied into the shared mapper each time a product holder is created.
     */
    var source = Source("", "carousel", AlignmentPosition.MAIN.position)

    val mapper = ProductCardDataMapper(context)

    val inflater: LayoutInflater = LayoutInflater.from(context)


    // The header sits at position 0, every other position holds a product
    override fun getItemViewType(position: Int): Int {
        // Example: a header followed by three cards gives types 0, 1, 1, 1. The first CardWrapper
        // is therefore always treated as the header, whatever its isHeader value.
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        var isBind = false
        if (holder is ProductCardViewHolder) {
            val item = getItem(position).shopCard
            // Product positions must hold a non-null shopCard, or this throws.
            val bindWithPayloads = holder.bindPayloads(this, item!!, payloads, position)
            if (bindWithPayloads) {
                isBind = true
                AppLogger.log("onBindViewHolder bound the view no need to call super")
            }
        }
        if (!isBind) {
            // The base implementation forwards to the two-argument onBindViewHolder for a full
            // bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val shopSource = source
                // The mapper is one instance shared by all product holders, so this source applies
                // to every holder, including ones created earlier.
                mapper.source = shopSource
                AppLogger.log("createProductListingHolder")
                val bindingPlp = b2.e_2.a<ProductListingBinding>(inflater, 2131559168, parent, false)
                ProductCardViewHolder(ProductCardBinding(null, bindingPlp), mapper, trackingState)
            }
            else -> {
                ZalnoRoViewHolder(
                    parent.context,
                    ZalnoRoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }.also { holder ->
            if (holder is ZalnoRoViewHolder) {
                // Makes the header span all columns of a StaggeredGridLayoutManager. With any
                // other layout params, nothing changes.
                holder.itemView.layoutParams
                    ?.let { it as? StaggeredGridLayoutManager.LayoutParams }
                    ?.let { lp ->
                        lp.isFullSpan = true
                    }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ProductCardViewHolder) {
            // May be RecyclerView.NO_POSITION (-1) when the holder has no adapter position at this
            // moment.
            val bindingAdapterPosition = holder.bindingAdapterPosition
            holder.bindImage()

            val productCardDataModel = holder.productCardDataModel
            val lifecycleOwner = holder.itemView.findViewTreeLifecycleOwner()

            // An event is sent only when trackingState and its host are both non-null. A null
            // featureFlagSync drops it.
            trackingState?.let { actions ->
                actions.host?.let { screenData ->
                    val productSummary =
                        toProductSummary(bindingAdapterPosition, productCardDataModel)
                    analytics.featureFlagSync?.trackEcommerce(
                        ecommerceLoggingID = "ecom.product.view",
                        contextList = listOf(
                            EventSchemas.productContext(
                                productEntity = productSummary,
                                keepWishlisted = false,
                            ),
                            EventSchemas.featureContext(
                                featureName = screenData.source.name,
                                featureType = screenData.source.type,
                                featurePosition = AlignmentPosition.MAIN.position
                            ),
                        ),
                        lifecycleOwner = lifecycleOwner
                    )
                }
            }
        }
    }

    // Submits a copy so later changes to the caller's list don't reach the adapter
    override fun submitList(list: List<CardWrapper>?) {
        // A new ArrayList is also a new reference, so resubmitting the same list instance is still
        // diffed.
        super.submitList(if (list == null) null else ArrayList(list))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ZalnoRoViewHolder -> {

                // A null header or view-only title becomes "", which counts as blank below.
                val desc = headerState?.data?.viewOnlyTitle ?: ""
                val destination = headerState?.data?.destination

                holder.binding.title.text = headerState?.productListingCount
                // Sends a focused accessibility event for the count title on every header bind.
                holder.binding.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                // Example: a view-only title "Saved" hides the button and shows "Saved", while a
                // blank one shows the button and hides the page title.
                if (!desc.isBlank()) {
                    holder.binding.button.visibility = View.GONE
                    holder.binding.viewOnlyPageTitle.text = desc
                    holder.binding.viewOnlyPageTitle.visibility = View.VISIBLE
                } else {
                    holder.binding.button.visibility = View.VISIBLE
                    holder.binding.viewOnlyPageTitle.visibility = View.GONE
                }

                // The skin-care routine destination hides the icon, page title, title and info,
                // and uses a fixed subtitle string. This overrides the page-title visibility set
                // just above.
                if (destination != null && destination == AccountDestination.SHOP_SKIN_CARE_ROUTINE) {
                    ViewUtils.hideView(holder.binding.ivType)
                    ViewUtils.hideView(holder.binding.viewOnlyPageTitle)
                    ViewUtils.hideView(holder.binding.tvTitle)
                    ViewUtils.hideView(holder.binding.tvInfo)
                    holder.binding.subtitle.setText(R.string.product_listing_subtitle)
                } else {
                    holder.binding.subtitle.text = headerState?.divideText
                    holder.binding.ivType.visibility = View.VISIBLE
                    holder.binding.tvTitle.visibility = View.VISIBLE
                    holder.binding.tvInfo.visibility = View.VISIBLE
                    // img, info and title are resource ids. When one is null, its view keeps
                    // whatever an earlier bind set.
                    headerState?.data?.img?.let { holder.binding.ivType.setImageResource(it) }
                    headerState?.data?.info?.let { holder.binding.tvInfo.text = holder.context.getString(it) }
                    headerState?.data?.title?.let { holder.binding.tvTitle.text = holder.context.getString(it) }
                }

                holder.binding.button.setOnClickListener(ClickRouter(-1, headerState))

                // Runs after the subtitle branch, so it has the final say on subtitle and title
                // visibility. showEmptyList false or null shows them and hides the container.
                if (headerState?.showEmptyList == true) {
                    holder.binding.container.visibility = View.VISIBLE
                    holder.binding.subtitle.visibility = View.GONE
                    holder.binding.title.visibility = View.GONE
                } else {
                    holder.binding.container.visibility = View.GONE
                    holder.binding.subtitle.visibility = View.VISIBLE
                    holder.binding.title.visibility = View.VISIBLE
                }


            }
            is ProductCardViewHolder -> {
                val item = getItem(position).shopCard
                // The model is stored here because the attach-time tracking reads it. The cast
                // throws if the mapper returns another type.
                holder.productCardDataModel = holder.mapper.map(item!!) as ProductCardDataModel
                holder.bind(this, position)
            }
        }
    }
}
