/*
 * Calendar entry holding a titled product listing with a slug, stored as an untyped list whose
 * elements may be null.
 */
package app.calendar.cards

data class ProductListingCalendarCard(
    val id: String,
    val type: String,
    val title: String?,
    val slug: String?,
    val productListing: List<Any?>
) : ContentItem() {
    override val label: String
        get() = id
    override val url: String
        get() = type
}
