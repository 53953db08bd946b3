package app.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import click.debounceClick as wrapClick
import app.deeplink3.AppHelpers
import app.shop.listing.ProductCardTracker
import androidx.compose.ui.platform.testTag as withTestTag
import app.theme.CardColors
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.magic.shop.data.ProductCardDataModel
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Composable function to display the product price.
 *
 * This function handles the different price types and displays the appropriate price format.
 *
 * @param productCard The product card data model.
 * @param isLoading Whether the price is currently loading.
 * @param modifier The modifier for this composable.
 */
@Composable
fun PriceDisplay(
    productCard: ProductCardDataModel,
    isLoading: Boolean,
    modifier: Modifier
) {
    // Each price type draws its own text. Loading, and Range without range values, draw nothing,
    // so the modifier is then unused.
    when (productCard.priceType) {
        ProductPrice.PriceType.STANDARD -> {
            val formattedPrice = formatPrice(productCard.priceValue, productCard.currency)
            AppHelpers.UppercaseText(color = CardColors.defaultPrice, text = formattedPrice, modifier = modifier)
        }

        ProductPrice.PriceType.UPDATED -> {
            Row(
                modifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val formattedPrice = formatPrice(
                    productCard.priceValue,
                    productCard.currency,
                )
                AppHelpers.UppercaseText(
                    modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 0.0f, 0.0f, 4.0f, 0.0f, 11),
                    color = CardColors.reducedPrice,
                    text = formattedPrice
                )
                // A Reduced card must carry originalPrice, because a null value throws here. The
                // original price follows the reduced one.
                AppHelpers.TitleText(
                    text = formatPrice(
                        productCard.originalPrice!!,
                        productCard.currency,
                    ),
                    modifier = Modifier
                )
            }
        }

        ProductPrice.PriceType.FREE -> {
            // Starting shows only the fixed string, with no amount.
            val formattedPrice = stringResource(R.string.starting_from)
            AppHelpers.UppercaseText(color = CardColors.defaultPrice, text = formattedPrice, modifier = modifier)
        }

        ProductPrice.PriceType.PRICE_RANGE -> {
            val priceRangeValues = productCard.priceRangeValues
            if (priceRangeValues != null) {
                val formattedPriceRange = buildString {
                    // The ends are compared as Float, so equal ends show a single price. For a
                    // currency with symbol "$" in an English locale, 20 and 20 give "$20.00",
                    // while 10 and 25 give "$10.00 - $25.00".
                    if (priceRangeValues.first.toFloat() == priceRangeValues.second.toFloat()) {
                        append(
                            formatPrice(
                                priceRangeValues.first.toFloat(),
                                productCard.currency,
                            )
                        )
                    } else {
                        append(
                            formatPrice(
                                priceRangeValues.first.toFloat(),
                                productCard.currency,
                            )
                        )
                        append(" - ")
                        append(
                            formatPrice(
                                priceRangeValues.second.toFloat(),
                                productCard.currency,
                            )
                        )
                    }
                }

                Row(
                    modifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    AppHelpers.UppercaseText(
                        modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 0.0f, 0.0f, 4.0f, 0.0f, 11),
                        color = CardColors.defaultPrice,
                        text = formattedPriceRange
                    )
                }
            }
        }

        ProductPrice.PriceType.UNKNOWN -> {
            // No price is shown for this type
        }
    }
}

/**
 * Composable function to display a product card.
 *
 * The card has a fixed size and background, reports clicks to the tracker and carries
 * semantics and a test tag based on its index.
 *
 * @param modifier Not applied; the card's modifier chain starts from [Modifier].
 * @param productCard The product card data model.
 * @param index The index of the product card in the list.
 * @param productCardTracker The tracker for handling product card tracking.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    productCard: ProductCardDataModel,
    index: Int,
    productCardTracker: ProductCardTracker?
) {
    // The same owner goes to click tracking and to the card content.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Define the size, colour and shape of the card
    val cardMinSize = dimensionResource(R.dimen.product_card_min_size)
    val backgroundColor = CardColors.cardBackground
    val backgroundShape = v0.I_2.a

    val updatedModifier = androidx.compose.foundation.layout.c_2.c(
        androidx.compose.foundation.layout.c_2.l(Modifier, 160.0f),
        cardMinSize.value
    )
        .background(
            color = backgroundColor,
            shape = backgroundShape
        )
        .clickable(
            onClick = wrapClick {
                // Card clicks always pass a null add-to-bag observer. With no tracker the click
                // does nothing.
                productCardTracker?.trackProductClick(
                    productCardData = productCard,
                    index = index,
                    lifecycleOwner = lifecycleOwner,
                    addToBagObserver = null
                )
            })
        .semantics(mergeDescendants = false, properties = ProductCardSemantics(productCard))
        .withTestTag("ProductCardItem_$index")

    ConstraintLayout(modifier = updatedModifier) {
        ProductCardContent(productCard, productCardTracker, index, lifecycleOwner)
    }
}

/**
 * Helper function to format a price for display.
 *
 * The currency symbol follows the amount when it equals the symbol of the German currency
 * and precedes it otherwise.
 *
 * @param price The price value to format.
 * @param currency The currency to use for formatting.
 * @return The formatted price string.
 */
fun formatPrice(
    price: Float,
    currency: Currency
): String {
    // Separators come from the default locale. Exactly two decimals are shown, so 5 becomes "5.00"
    // and 4.567 becomes "4.57".
    val format = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }
    // Currencies are compared by their symbol in the default locale, not by code, so any currency
    // sharing the German currency's symbol gets the trailing form. For example, 12.5 can give
    // "12,50 €". The leading form has no space, as in "£12.50".
    val germanyCurrency = Currency.getInstance(Locale.GERMANY)
    return if (currency.symbol == germanyCurrency.symbol) {
        "${format.format(price)} ${currency.symbol}"
    } else {
        "${currency.symbol}${format.format(price)}"
    }
}
