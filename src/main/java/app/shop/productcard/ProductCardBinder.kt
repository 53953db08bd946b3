/*
 * Binds a product card's click listeners and price texts. bindCallToActions wires the whole card,
 * the action button and the wishlist button to tracker-backed listeners according to availability.
 * bindPrices chooses a display per price type and passes discounted prices to bindDiscountedPrice,
 * and both format amounts through formatPrice. findButtonStatusPayload picks the button-state
 * update out of a recycler payload list.
 */
package app.shop.productcard

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.Z_2
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import productclick.ButtonAction
import productclick.WishlistClickListener
import app.shop.listing.ProductCardTracker as ProductCardActions
import app.model2.AlignmentPosition
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class ProductCardBinder(val itemView: View) {
    /**
     * Uses the default locale's grouping and decimal separator and always shows exactly two
     * decimals; in a US locale, for example, 5f becomes "5.00" and 1234.5f becomes "1,234.50".
     */
    val priceFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    fun bindCallToActions(
        vh: Z_2?,
        btnAction: View,
        btnWishlist: View,
        actions: ProductCardActions?,
        productCard: ProductCardDataModel,
        position: Int,
        trackingEnabled: Boolean = false,
    ) {
        // Listeners receive a tracking source only when tracking is requested; otherwise they
        // receive null.
        val source = if (trackingEnabled) Source(
            "Home",
            "homepage_list",
            AlignmentPosition.MAIN.position
        ) else null

        // Without a tracker, no listener on any of the three views is set or cleared.
        if (actions != null) {
            itemView.setOnClickListener(
                ButtonAction(actions, productCard, position, source, 1)
            )
            // Only available products get an active action button; any other availability removes
            // its listener, so a reused button stops reacting.
            if (productCard.availabilityRef.availability == ProductAvailability.Availability.AVAILABLE) {
                btnAction.setOnClickListener(
                    CallToActionClickListener(productCard, this, vh, actions, position, source)
                )
            } else {
                btnAction.setOnClickListener(null)
            }
            // wishlist only clickable when the product is not discontinued
            if (productCard.availabilityRef.availability != ProductAvailability.Availability.DISCONTINUED) {
                btnWishlist.setOnClickListener(WishlistClickListener(actions, productCard, position, 1))
            }
        }
    }

    fun bindPrices(model: ProductCardDataModel, tvPrice1: TextView, tvPrice2: TextView) {
        // Clears only the strike-through bit of the first price view and leaves its other paint
        // flags unchanged.
        tvPrice1.paintFlags = tvPrice1.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        when (model.priceType) {
            ProductPrice.PriceType.STANDARD -> {
                tvPrice1.text = formatPrice(
                    model.priceValue,
                    model.currency
                )
                // The text color is reset here because bindDiscountedPrice switches this same view
                // to the sale color.
                tvPrice1.setTextColor(
                    itemView.context.getColor(app.core.R.color.light_text_primary )
                )
                tvPrice1.visibility = View.VISIBLE
                tvPrice2.visibility = View.GONE
            }
            ProductPrice.PriceType.PRICE_RANGE -> {
                // A price range shows only the "from" label, with no amount.
                tvPrice1.text = itemView.context.getString(app.shop.R.string.shop_from)
                tvPrice1.setTextColor(
                    itemView.context.getColor(app.core.R.color.light_text_primary )
                )
                tvPrice1.visibility = View.VISIBLE
                tvPrice2.visibility = View.GONE
            }
            ProductPrice.PriceType.UPDATED,
            -> {
                bindDiscountedPrice(
                    model,
                    tvPrice1,
                    tvPrice2,
                )
            }
            ProductPrice.PriceType.UNKNOWN, ProductPrice.PriceType.FREE -> {
                tvPrice1.visibility = View.GONE
                tvPrice2.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the sale price in the sale color and the original price struck through beside it;
     * originalPrice must be non-null, or the force-unwrap throws.
     */
    fun bindDiscountedPrice(
        model: ProductCardDataModel,
        salePrice: TextView,
        originalPrice: TextView,
    ) {
        originalPrice.text = formatPrice(
            model.originalPrice!!,
            model.currency
        )
        originalPrice.paintFlags =
            originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        salePrice.setTextColor(itemView.context.getColor(R.color.secondary_color_dark))

        salePrice.text = formatPrice(model.priceValue, model.currency)
        salePrice.visibility = View.VISIBLE
        originalPrice.visibility = View.VISIBLE
    }

    /**
     * Returns the first ButtonStatusPayload in the list, or null when the list is empty or
     * contains none.
     */
    fun findButtonStatusPayload(payloads: List<Any>): ButtonStatusPayload? {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload is ButtonStatusPayload) return payload
            }
        }
        return null
    }

    fun formatPrice(price: Float, currency: Currency): String {
        // Both symbols are rendered for the default locale, so the check matches whenever the
        // given currency's symbol equals the euro's. In a US locale, 12.5f in euros gives "12.50
        // €" with a space, while 12.5f in dollars gives "$12.50" with none.
        val euro = Currency.getInstance(Locale.GERMANY)
        val currencySymbol = currency.symbol
        // the euro symbol goes after the amount, other symbols before it
        return if (currencySymbol == euro.symbol) {
            "${priceFormat.format(price)} ${currency.symbol}"
        } else {
            currency.symbol + priceFormat.format(price)
        }
    }
}
