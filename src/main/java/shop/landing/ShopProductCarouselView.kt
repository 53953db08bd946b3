/*
 * An abstract product carousel section that inflates its layout into itself, binds the children
 * into viewBinding, then applies XML attributes for the title, the view-all button and the tint
 * color. Subclasses supply how a listing is shown and how view-all clicks are handled. A
 * data-binding adapter gives the carousel's adapter a click tracker whose analytics source comes
 * from that adapter's shop and carousel keys.
 */
package shop.landing

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductListSectionBinding
import app.magic.activity.ThemeAttributes
import app.shop.search.ProductCardActions as ProductListingTracker
import host.MagicComponentHost
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.Source
import com.elvalin.magic.shop.presentation.view.productCarousel.ItemShopProductCarousel
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.viewbinding.ViewBindings as ViewFinder

abstract class ShopProductCarouselView<T>(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Assigned once in init; setAttrs and setCarouselTitle rely on it.
     */
    var viewBinding: ProductListSectionBinding

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.section_product_list, this)

        // Builds the exception with the resource name of the missing ID, so a broken layout fails
        // at construction.
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Bind the inflated views, failing on the first one that is missing
        val button = ViewFinder.findChildViewById<Button>(this, 2131362106) ?: throw missingView(2131362106)
        val recyclerView = ViewFinder.findChildViewById<RecyclerView>(this, 2131362698) ?: throw missingView(2131362698)
        // These views are only checked for presence; they are not kept in the binding.
        ViewFinder.findChildViewById<ConstraintLayout>(this, 2131362705) ?: throw missingView(2131362705)
        ViewFinder.findChildViewById<CircularProgressIndicator>(this, 2131362874) ?: throw missingView(2131362874)
        ViewFinder.findChildViewById<Barrier>(this, 2131363058) ?: throw missingView(2131363058)
        ViewFinder.findChildViewById<Barrier>(this, 2131363068) ?: throw missingView(2131363068)
        val firstTextView = ViewFinder.findChildViewById<TextView>(this, 2131363113) ?: throw missingView(2131363113)
        val secondTextView = ViewFinder.findChildViewById<TextView>(this, 2131363114) ?: throw missingView(2131363114)
        viewBinding = ProductListSectionBinding(this, button, recyclerView, firstTextView, secondTextView)
        // Lets children draw outside this layout's bounds.
        clipChildren = false

        // Runs after viewBinding is set, since setAttrs writes into it. Without attrs, the
        // layout's own values stay.
        attrs?.let {
            setAttrs(it)
        }
    }

    @SuppressLint("CustomViewStyleable", "UseCompatTextViewDrawableApis")
    private fun setAttrs(attrs: AttributeSet) {
        // Indexes 0 to 2 read from this styleable array. The defaults are an empty title, a
        // visible view-all button and DKGRAY.
        val typedArray = context.obtainStyledAttributes(attrs, ThemeAttributes.itemProductListing)
        val title = typedArray.getString(1) ?: ""
        val viewAllEnabled = typedArray.getBoolean(0, true)
        val color = typedArray.getColor(2, Color.DKGRAY)

        viewBinding.subtitleView.text = title
        // GONE rather than INVISIBLE, so a disabled view-all button takes no space.
        val visibility = if (viewAllEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.button.visibility = visibility
        viewBinding.subtitleView.setTextColor(color)
        viewBinding.button.setTextColor(color)
        // Tints the button's compound drawables to match the text color.
        viewBinding.button.compoundDrawableTintList = ColorStateList.valueOf(color)

        // Returns the TypedArray to the pool; it must not be read after this.
        typedArray.recycle()
    }

    abstract fun setProductListing(productListing: T)

    abstract fun setViewAllClickListener(viewAllClickListener: ((title: String, slug: String) -> Unit)?)

    /**
     * Replaces any title set from XML attributes.
     */
    fun setCarouselTitle(name: String) {
        viewBinding.subtitleView.text = name
    }

    companion object {

        /**
         * Handles the itemOnClickListener attribute. Both casts are unchecked: a null value,
         * another carousel type or another listener type throws.
         */
        @BindingAdapter("itemOnClickListener")
        @JvmStatic
        fun bindItemOnClickListener(productCarouselView: ShopProductCarouselView<*>?, itemOnClickListener: Any?) {
            val carousel = productCarouselView as ItemShopProductCarousel
            val productListingTracker = itemOnClickListener as ProductListingTracker
            val adapter = carousel.adapter
            // The tracking host gets no lifecycle. Its source is named by shopKey and typed by
            // carouselKey.
            productListingTracker.tracking = MagicComponentHost(
                analyticsProvider = adapter.analytics,
                mmpIntegration = adapter.mixPanel.value,
                lifecycle = null,
                source = Source(name = adapter.shopKey, type = adapter.carouselKey)
            )
            // Stored only after tracking is set, so the adapter receives a tracker that is already
            // configured.
            adapter.trackingState = productListingTracker
        }
    }
}
