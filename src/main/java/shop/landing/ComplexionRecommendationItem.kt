/*
 * Holds the complexion recommendation list as one landing feed entry.
 */
package shop.landing

data class ComplexionRecommendationItem(val complexionRecommendation: List<*>) : DependencyKey {
    override fun toString() = "ComplexionRecommendation(complexionRecommendation=$complexionRecommendation)"
}
