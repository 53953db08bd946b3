/*
 * A RecyclerView adapter that shows each product of a product-listing calendar card as a product
 * card. Each bind gives the shared click listener a fresh tracking host, then binds the product
 * data and image and sets up the wishlist button by availability. It then wires the card click and
 * reports a product view. The analytics and MMP services are resolved lazily from the context on
 * the first bind and reused afterwards. products is an unchecked cast, so an element of another
 * type fails only when it is read during binding.
 */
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
import app.calendar.card.CardDelegate as CardClickListener
import app.calendar.card.CardViewHolder
import imaging.ImageLoader
import app.mmp.MmpIntegration
import app.model2.AlignmentPosition
import app.shop.listing.ProductCardTracker
import viewutils.ViewUtils
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.magic.home.data.calendar.ProductListingCalendarCardDataModel
import com.elvalin.magic.shop.data.Source

internal class ProductCarouselAdapter(
  private val context: Context,
  private val dataModel: ProductListingCalendarCardDataModel,
  private val productClickListener: CardClickListener,
  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Resolved on first access, not at construction; the cast throws if the resolver returns another
   * type.
   */
  private val analyticsProviderLazy: Lazy<AnalyticsProvider> = lazy { app.functions.ContextResolver(context, 5).invoke() as AnalyticsProvider }
  private val mmpIntegrationLazy: Lazy<MmpIntegration> = lazy { app.functions.ContextResolver(context, 6).invoke() as MmpIntegration }
  @Suppress("UNCHECKED_CAST")
  private val products = dataModel.productListing as List<com.elvalin.magic.shop.data.ProductCardDataModel>

  override fun getItemCount(): Int = products.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val cardHolder = holder as CardViewHolder
    // tracking is replaced on every bind, so the listener always carries the host for the most
    // recently bound card. Its scope is null when the item view has no view tree lifecycle owner.
    productClickListener.tracking = host.MagicComponentHost(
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
    cardHolder.binding.data = product
    // No image load is started when imageRef is null.
    product.imageRef?.let {
      val imageView = cardHolder.binding.imageView
      ImageLoader.load(it, imageView, 0, 6)
    }

    // Only DISCONTINUED hides the wishlist button; every other availability value shows it.
    val isAvailable =
      product.availabilityRef.availability != ProductAvailability.Availability.DISCONTINUED
    val wishlistButton = cardHolder.binding.wishlistButton

    with(wishlistButton) {
      val isChecked = product.isCheckedState
      if (isAvailable) {
        // Visibility is set in both branches because holders are recycled: a button hidden for a
        // discontinued product must be shown again when the holder is reused.
        visibility = View.VISIBLE
        isActivated = isChecked
        // position is captured at bind time and passed unchanged to the listener.
        setOnClickListener { productClickListener.onWishlistButtonClick(product, position) }
      } else {
        ViewUtils.updateVisibility(this, false, false)
      }
    }
    ViewUtils.setOnSingleClickListener(cardHolder.binding.root) {
      productClickListener.onCardClick(product, position, cardHolder)
    }

    // tracking was assigned above but is read with ?. because the property type is nullable.
    productClickListener.tracking?.trackProductView(products[position], position, cardHolder.binding.lifecycleOwner)
  }

  /**
   * viewType is ignored; every item uses the same card layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // attachToParent is false because RecyclerView attaches the item view itself.
    val binding = ProductCardBinding.inflate(inflater, parent, false)
    return CardViewHolder(binding)
  }
}
