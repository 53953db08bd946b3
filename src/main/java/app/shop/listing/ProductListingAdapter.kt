/*
 * Creates compact listing view holders by view type. Type 2 inflates an image layout and wraps its
 * ImageView in a TypedHolder for ProductImageViewHolder, type 3 goes to inflateViewHolder, and
 * every other type builds a ProductCardViewHolder from a compact card binding.
 */
package app.shop.listing

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.L0_2
import app.binding.ProductCardCompactBinding
import app.coordinator.TypedHolder
import cardbinding.ProductCardBindings as AuthenticationBinding
import app.shop.productcard.ProductCardViewHolder
import app.shop.productcard.ProductImageViewHolder
import app.ui.shared.inflateViewHolder

class ProductListingAdapter(context: Context) :
    ProductCarouselAdapter(context) {
    /**
     * Always true; the shadowing local in onCreateViewHolder passes it to each holder it builds.
     */
    private val compact = true
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): L0_2 {
        val compact = compact
        val delegate = inflater
        return when (viewType) {
            2 -> {
                val binding = delegate.inflate(2131559171, parent, false)
                val imageView = fd.a_2.p(binding, 2131362597) as ImageView?
                if (imageView == null) {
                    val resourceName = binding.resources.getResourceName(2131362597)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                } else {
                    val typedHolder = TypedHolder(
                        3, binding as FrameLayout,
                        imageView
                    )
                    ProductImageViewHolder(typedHolder, compact)
                }
            }
            3 -> inflateViewHolder(parent, delegate, compact)
            else -> {
                val composerState = source
                val h = mapper
                // The adapter's source is copied into the mapper before the holder gets that
                // mapper, so the holder receives a mapper holding the current source.
                h.source = composerState
                val tracking = trackingState
                bj.c_2.a.b("createProductListingHolder")
                val binding = b2.e_2.a(
                    delegate,
                    2131559168,
                    parent,
                    false
                ) as ProductCardCompactBinding
                val base = AuthenticationBinding(null, binding)
                ProductCardViewHolder(
                    base,
                    h,
                    tracking
                )
            }
        }
    }
}
