/*
 * Builds view holders for a product carousel by view type: type 2 is a header image, type 3 comes
 * from the shared inflateViewHolder helper, and any other type becomes a data-bound product card.
 * The inflater, mapper, source and trackingState inherited from ProductCarouselAdapter feed the
 * holders.
 */
package app.shop.carousel

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ProductCardBinding2
import cardbinding.ProductCardBindings as CardBindingHolder
import app.coordinator.TypedHolder
import app.shop.listing.ProductCarouselAdapter
import app.shop.productcard.ImageViewHolder
import app.shop.productcard.ProductCardViewHolder
import app.ui.shared.inflateViewHolder

class ShopCarouselAdapter(
    context: Context
) : ProductCarouselAdapter(context) {

    var shopKey: String = "shop"
    val carouselKey: String = "carousel"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view = inflater.inflate(com.elvalin.magic.R.layout.product_header_carousel, parent, false)
                // The header layout must contain carousel_image; without it, creation fails with a
                // NullPointerException naming the missing resource.
                val image = ViewBindings.findChildViewById<ImageView>(view, com.elvalin.magic.R.id.carousel_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(com.elvalin.magic.R.id.carousel_image)
                    )
                val viewHolder = TypedHolder(
                    3,
                    view as FrameLayout, image
                )

                ImageViewHolder(viewHolder, false)
            }
            3 -> {
                inflateViewHolder(
                    parent, inflater,
                    false,
                )
            }
            else -> {
                // Source is copied onto the shared mapper before each card holder is built, so
                // cards map with the adapter's current source.
                mapper.source = source
                val binding = DataBindingUtil.inflate<ProductCardBinding2>(
                    inflater, com.elvalin.magic.R.layout.product_card, parent, false
                )
                ProductCardViewHolder(CardBindingHolder(binding, null), mapper, trackingState)
            }
        }
    }

}
