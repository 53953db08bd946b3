/*
 * Successful page result holding the page's fields, any of which may be null.
 */
package shop.page.result

import app.products.PageType

data class PageData(
    val title: String?,
    val description: String?,
    val slug: String?,
    val type: PageType?,
    val heroLinks: List<*>?,
    val products: List<Any?>?,
    val widgets: List<*>?,
    val categoryMode: String?,
) : PageResult() {
    /**
     * This prints as Data(...) rather than PageData(...), matching the short names the other
     * results print under.
     */
    override fun toString(): String =
        "Data(title=$title, description=$description, slug=$slug, type=$type, heroLinks=$heroLinks, products=$products, widgets=$widgets, categoryMode=$categoryMode)"
}
