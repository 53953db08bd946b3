package app.shop.product

/** The image block of a carousel or listing, under the name the adapters use. */
typealias ImageItem = InlineWidgetCard
