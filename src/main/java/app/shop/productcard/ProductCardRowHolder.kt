package app.shop.productcard

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.coordinator.TypedHolder
import app.shop.product.ImageItem
import app.shop.product.ProductOptions

/** The views of an image row: its root frame and the image. */
class ImageRowBinding(val root: FrameLayout, val image: ImageView)

/**
 * The row of an image block. It is made from the inflated layout's pair (root frame, image view);
 * [selected] rows show the regular image, the others the landscape one when there is one.
 */
class ProductCardRowHolder(views: TypedHolder, val selected: Boolean) :
    RecyclerView.ViewHolder(views.primary as FrameLayout), ProductOptionsHolder {

    val binding = ImageRowBinding(views.primary as FrameLayout, views.secondary as ImageView)

    override var card: ProductOptions? = null

    /** An image block is shown only when it has an image. */
    override fun bindContent() {
        val item = card as? ImageItem
        binding.image.visibility = if (item?.image != null) View.VISIBLE else View.GONE
    }
}

/** The image row under the names the carousel and listing adapters use. */
typealias ImageViewHolder = ProductCardRowHolder
typealias ProductImageViewHolder = ProductCardRowHolder
