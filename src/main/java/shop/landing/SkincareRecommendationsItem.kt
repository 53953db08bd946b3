/*
 * Holds the skincare recommendation list as one landing feed entry.
 */
package shop.landing

data class SkincareRecommendationsItem(val skincareRecommendations: List<*>) : DependencyKey {
    override fun toString() = "SkincareRecommendations(skincareRecommendations=$skincareRecommendations)"
}
