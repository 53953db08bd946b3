package app.learn

import app.calendar.cards.ProductListingCalendarCard
import app.shop.product.ProductDetails
import shop.page.result.PageData

// Names the stock (wish-list) transforms of LearnLandingSuspendLambda read.

/** The product id the wish-list map is keyed by. */
internal val ProductDetails.imageUrl: String? get() = url

/** A product listing card's id and type. */
internal val ProductListingCalendarCard.cardId: String get() = id
internal val ProductListingCalendarCard.cardType: String get() = type

/** A listing page's category filters: the hero links the mapper made product categories of. */
internal val PageData.filters: List<*>? get() = heroLinks
