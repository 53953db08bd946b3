package app.calendar.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsProvider
import app.binding.ProductCardBinding
import app.calendar.card.CardClickListener
import app.calendar.card.CardViewHolder
import app.image.ImageLoader
import app.mmp.MmpIntegration
import app.model2.AlignmentPosition
import app.shop.listing.ProductCardTracker
import app.view.ViewUtils
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.magic.home.data.calendar.ProductListingCalendarCardDataModel
import com.elvalin.magic.shop.data.Source

internal class ProductCarouselAdapter(
  private val context: Context,
  private val dataModel: ProductListingCalendarCardDataModel,
  private val productClickListener: CardClickListener,
  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val analyticsProviderLazy: Lazy<AnalyticsProvider> = lazy { AnalyticsProvider.from(context) }
  private val mmpIntegrationLazy: Lazy<MmpIntegration> = lazy { MmpIntegration.from(context) }
  /**
   * The list is read once at construction, so the item count stays tied to that snapshot.
   */
  private val products = dataModel.productListing

  override fun getItemCount(): Int = products.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever creates CardViewHolder.
    val cardHolder = holder as CardViewHolder
    // The shared listener's tracker is replaced on every bind, so it carries the lifecycle scope
    // of the most recently bound card.
    productClickListener.tracker = ProductCardTracker(
        analyticsProviderLazy.value,
        mmpIntegrationLazy.value,
        cardHolder.itemView.findViewTreeLifecycleOwner()?.lifecycleScope,
        source = Source(
            dataModel.title,
            "carousel",
            AlignmentPosition.MAIN.position
        )
    )

    val product = products[position]
    cardHolder.binding.product = product
    product.imageRef?.let {
      val imageView = cardHolder.binding.image
      ImageLoader.loadImage(it, imageView)
    }

    // Only DISCONTINUED hides the wishlist button. Every other availability state keeps it.
    val isAvailable =
      product.availabilityRef.availability != ProductAvailability.Availability.DISCONTINUED
    val wishlistButton = cardHolder.binding.wishlistButton

    with(wishlistButton) {
      val isChecked = product.isCheckedState
      // Both branches set visibility because holders are recycled, so a card hidden for a
      // discontinued product must be shown again on rebind.
      if (isAvailable) {
        visibility = View.VISIBLE
        activatedState.set(isChecked)
        // The position is captured at bind time and is passed to the listener on click.
        setOnClickListener { productClickListener.onWishlistButtonClick(product, position) }
      } else {
        ViewUtils.setVisible(this, false, false)
      }
    }
    ViewUtils.setOnSingleClickListener(cardHolder.binding.root) {
      productClickListener.onCardClick(product, position, cardHolder)
    }

    // This fires on every bind, so scrolling a card back into view sends its view event again.
    productClickListener.tracker?.sendProductViewEvent(products[position], position, cardHolder.binding.lifecycleOwner)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ProductCardBinding.inflate(inflater, parent, false)
    return CardViewHolder(binding)
  }
}
