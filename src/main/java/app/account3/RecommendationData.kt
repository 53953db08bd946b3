/*
 * Bundles recommendation results as one Content case: an iconic look, complexion recommendations,
 * a skincare routine and skincare recommendations, each of which may be null.
 */
package app.account3

import account.model.IconicLooks
import account.model.SkincareRoutine

data class RecommendationData(
    val iconicLook: IconicLooks?,
    val complexionRecommendation: List<ComplexionRecommendationData>?,
    val skincareRoutine: SkincareRoutine?,
    val skincareRecommendations: List<SkincareRecommendationData>?
) : Content() {
    /**
     * Printed under the short label Data, as the error cases above print under Error.
     */
    override fun toString() =
        "Data(iconicLook=$iconicLook, complexionRecommendation=$complexionRecommendation, skincareRoutine=$skincareRoutine, skincareRecommendations=$skincareRecommendations)"
}
