/*
 * Holds the landing page's category list as one feed entry.
 */
package shop.landing

data class CategoriesItem(val categories: List<*>) : DependencyKey {
    override fun toString() = "Categories(categories=$categories)"
}
