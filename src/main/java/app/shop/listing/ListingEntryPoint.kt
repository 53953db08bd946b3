package app.shop.listing

/** The application component as the product listings reach it (its analytics and MMP bindings). */
interface ListingEntryPoint {
    /** The app's analytics provider (the component's id 0 binding). */
    val settings: app.analytics.AnalyticsProvider
}
