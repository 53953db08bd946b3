package app.shop.listing

/** The application component as the product listings reach it (its analytics and MMP bindings). */
interface ListingEntryPoint
