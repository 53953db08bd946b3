/*
 * Horizontal product carousel with a header and an optional view-all button. Init wires the
 * RecyclerView to the shared ShopCarouselAdapter, a horizontal LinearLayoutManager, card spacing
 * and a minimum card height. setProductListing then fills the header texts, gives the adapter its
 * shop key and source, and submits the products. setViewAllClickListener only controls the
 * button's visibility and the stored listener.
 */
package com.elvalin.magic.shop.presentation.view.productCarousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.carousel.ShopCarouselAdapter
import shop.landing.ViewAllListener
import app.click.ClickRouter
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.Source
import app.recycler.LinearSpacingDecoration
import shop.landing.ShopProductCarouselView
import app.shop.ProductListingData
import app.model2.AlignmentPosition

class ItemShopProductCarousel(
    context: Context,
    attrs: AttributeSet?
) : ShopProductCarouselView<ProductListingData>(context, attrs) {

    var viewAllListener: ViewAllListener? = null
    /**
     * Set by setProductListing; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemProductCarouselData: ProductListingData
    val adapter = ShopCarouselAdapter(context)

    init {
        viewBinding.recyclerView.apply {
            // With no item animator, each submitted list swaps in without change animations.
            itemAnimator = null
            adapter = this@ItemShopProductCarousel.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                LinearSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.carousel_product_card_spacing),
                    0
                )
            )
            // Keeps the row at card height even while the list is still empty.
            minimumHeight = resources.getDimensionPixelSize(R.dimen.carousel_product_card_height)
        }
    }

    fun getList(): RecyclerView.LayoutManager? {
        return viewBinding.recyclerView.layoutManager
    }

    /**
     * A null callback hides the button but leaves any earlier viewAllListener in place. The
     * button's clicks go through the ClickRouter set in setProductListing.
     */
    override fun setViewAllClickListener(onViewAllClicked: ((title: String, url: String) -> Unit)?) {
        if (onViewAllClicked != null) {
            viewBinding.button.visibility = View.VISIBLE
            viewAllListener = ViewAllListener(onViewAllClicked)
        } else {
            viewBinding.button.visibility = View.GONE
        }
    }

    override fun setProductListing(data: ProductListingData) {
        viewBinding.run {
            itemProductCarouselData = data
            // data.title fills subtitleView and subTitle fills titleView. This code only ever
            // shows titleView and never hides it, so it stays as it was when subTitle is null.
            subtitleView.text = data.title
            data.subTitle?.let { textValue ->
                titleView.text = textValue
                titleView.visibility = View.VISIBLE
            }
            adapter.shopKey = itemProductCarouselData.slug

            button.setOnClickListener(ClickRouter(26, this@ItemShopProductCarousel))

            // A null list leaves the adapter's earlier items and source untouched.
            data.list?.let { products ->
                val source = Source(
                    data.title,
                    "carousel",
                    AlignmentPosition.MAIN.position
                )
                adapter.source = source
                adapter.submitList(products)
            }
        }
    }
}
